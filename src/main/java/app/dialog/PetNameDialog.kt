/*
 * Shows a rounded dialog whose message formats a string resource with the pet name stored in the
 * arguments by create. It fills in the message, button and content hooks of
 * BaseRoundedDialogFragment. Both buttons hand the same name back through StringCallback, the
 * positive one via onPhoneSet and the negative one via onEmailSet, and then dismiss.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bralator.melmeno.R

class PetNameDialog(private val callback: StringCallback) : BaseRoundedDialogFragment() {

    companion object {
        fun create(petName: String,
                   callback: StringCallback): PetNameDialog {
            val petNameDialog = PetNameDialog(callback)
            val args = Bundle()

            args.putString("PET_NAME", petName)

            petNameDialog.arguments = args

            return petNameDialog
        }
    }

    override fun bindMessage(dialog: Dialog) {
        // The stored pet name is the single format argument of the resource string.
        dialog.findViewById<TextView>(R.id.baseRoundedDialogMessage)?.text =
                getString(R.string.MAP_LAST_LOCATION_DISTANCE_ESTIMATOR_INITIAL_POPUP_BODY, arguments?.getString("PET_NAME"))
    }

    override fun bindButtons(dialog: Dialog) {
        dialog.findViewById<Button>(R.id.baseRoundedDialogPositiveButton)?.setOnClickListener {
            onPositiveClicked(it)
        }
        dialog.findViewById<Button>(R.id.baseRoundedDialogNegativeButton)?.setOnClickListener {
            onNegativeClicked(it)
        }
    }

    override fun bindContent(dialog: Dialog) {

    }

    private fun onPositiveClicked(view: View) {
        // If PET_NAME is absent, the callback is skipped but the dialog still dismisses.
        // onNegativeClicked below works the same way.
        arguments?.getString("PET_NAME")?.let {
            callback.onPhoneSet(it)
        }

        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        arguments?.getString("PET_NAME")?.let {
            callback.onEmailSet(it)
        }

        dismiss()
    }

}
