package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.bralator.melmeno.R

/**
 * A dialog on a rounded card with a message and a positive and a negative button. Subclasses fill
 * the message, wire the buttons and bind any content of their own once the dialog's views exist.
 */
abstract class BaseRoundedDialogFragment : BaseDialogFragment() {

    abstract fun bindMessage(dialog: Dialog)

    abstract fun bindButtons(dialog: Dialog)

    abstract fun bindContent(dialog: Dialog)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.base_rounded_dialog)
            window?.setBackgroundDrawableResource(R.drawable.base_rounded_dialog_bg)
            bindMessage(this)
            bindButtons(this)
            bindContent(this)
        }
}
