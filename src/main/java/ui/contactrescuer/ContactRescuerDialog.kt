/*
 * A centered dialog without a title that shows a rescuer's phone and email. It is built by hand in
 * onCreateDialog rather than from a fragment view. Each field appears only when the ContactDto has
 * a value; otherwise its container is hidden. Tapping a container passes the value to the matching
 * callback and then dismisses the dialog, so the caller decides what to do with it.
 */
package ui.contactrescuer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralator.melmeno.R
import app.dialog.BaseDialogFragment
import com.bralator.melmeno.missing_pet.unlost_report.data.ContactDto

class ContactRescuerDialog(
    private val contactDto: ContactDto,
    private val onPhoneClicked: (String) -> Unit,
    private val onMailClicked: (String) -> Unit,
) : BaseDialogFragment() {

    private fun bindContactInfo(dialog: Dialog) {
        contactDto.phone?.let {
            dialog.findViewById<TextView>(R.id.phoneTextView)?.text = it
        } ?: run {
            dialog.findViewById<ConstraintLayout>(R.id.phoneContainer)?.visibility = View.GONE
        }

        contactDto.email?.let {
            dialog.findViewById<TextView>(R.id.mailTextView)?.text = it
        } ?: run {
            dialog.findViewById<ConstraintLayout>(R.id.mailContainer)?.visibility = View.GONE
        }
    }

    private fun bindClickListeners(dialog: Dialog) {
        dialog.findViewById<ConstraintLayout>(R.id.phoneContainer)?.setOnClickListener {
            // A null phone becomes an empty string. Its container is hidden in that case, so it
            // can't normally be tapped.
            onPhoneClicked.invoke(contactDto.phone ?: "")
            dismiss()
        }
        dialog.findViewById<ConstraintLayout>(R.id.mailContainer)?.setOnClickListener {
            onMailClicked.invoke(contactDto.email ?: "")
            dismiss()
        }
    }

    override fun onStart() {
        // A full-width window with content height, centered on screen. It is set here, where the
        // dialog and its window already exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.apply {
            // Window features must be requested before setContentView, which is why this comes
            // first.
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
            // The transparent window background lets only the layout's own drawing show, without
            // the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(R.layout.contact_rescuer_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Binding needs the content view set first, because it finds views inside the dialog by
        // id.
        bindContactInfo(dialog)
        bindClickListeners(dialog)
        return dialog
    }
}
