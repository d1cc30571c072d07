/*
 * Shows a full-screen, untitled dialog whose title, description and two button labels come from
 * fragment arguments, and whose styling and visible controls depend on extraData.actionType. The
 * create factory packs the values into a Bundle. Lazy properties read them back the first time
 * bindViews touches them, which happens inside onCreateDialog. Confirm and cancel report to
 * actionCallback with the same extraData, and the optional extra button reports to
 * dismissCallback. Each button then dismisses the dialog. The two callbacks are held as
 * constructor fields, not in the arguments.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.InfoActionExtraData

class InfoActionDialog(private val actionCallback: InfoActionCallback,
                       private val dismissCallback: DialogCallback?) : BaseDialogFragment() {

    /**
     * Build instances through this factory rather than the constructor. The string keys written
     * here are the ones the lazy properties below read, so renaming a key on only one side makes
     * that property throw when it is first read.
     */
    companion object {
        fun create(extraData: InfoActionExtraData,
                   title: String,
                   desc: String,
                   confirmButtonText: String,
                   cancelButtonText: String,
                   callback: InfoActionCallback,
                   dismissCallback: DialogCallback? = null): InfoActionDialog {
            val infoActionDialog = InfoActionDialog(callback, dismissCallback)
            val args = Bundle()

            args.putParcelable("extraData", extraData)
            args.putString("titleKey", title)
            args.putString("descKey", desc)
            args.putString("confirmButtonTextKey", confirmButtonText)
            args.putString("cancelButtonTextKey", cancelButtonText)

            infoActionDialog.arguments = args
            return infoActionDialog
        }
    }

    /**
     * Each lazy property reads its argument once, on first access, and throws
     * IllegalArgumentException if arguments is null or the key is absent.
     * LazyThreadSafetyMode.NONE skips locking, so these properties are only read on the thread
     * that builds the dialog.
     */
    private val extraData: InfoActionExtraData by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<InfoActionExtraData>("extraData") ?: throw IllegalArgumentException("ACTION TYPE IS REQUIRED")
    }

    private val title: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("titleKey") ?: throw IllegalArgumentException("title is required")
    }

    private val desc: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("descKey") ?: throw IllegalArgumentException("desc is required")
    }

    private val confirmButtonText: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("confirmButtonTextKey") ?: throw IllegalArgumentException("confirmButtonText is required")
    }

    private val cancelButtonText: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("cancelButtonTextKey") ?: throw IllegalArgumentException("confirmButtonText is required")
    }

    /**
     * bind views
     */

    private fun bindViews(dialog: Dialog) {
        val titleView = dialog.findViewById<TextView>(R.id.titleTextView)
        val confirmButton = dialog.findViewById<Button>(R.id.confirmActionButton)

        titleView?.text = title
        dialog.findViewById<TextView>(R.id.descTextView)?.text = desc
        confirmButton?.text = confirmButtonText
        dialog.findViewById<TextView>(R.id.cancelActionTextView)?.text = cancelButtonText
        dialog.findViewById<TextView>(R.id.cancelActionTextView)?.text = cancelButtonText

        // Action types that remove or discard something get the red confirm background. For
        // example, DECLINE_INVITE turns red, while USER_BLOCKED keeps the layout's default button
        // background.
        if (extraData.actionType == PendingAction.DECLINE_INVITE ||
                extraData.actionType == PendingAction.PET_DOCUMENT_RECORD_DELETE ||
                extraData.actionType == PendingAction.REMOVE_ATTACHMENT ||
                extraData.actionType == PendingAction.ABANDON_MODIFY_PET_DOCUMENT ||
                extraData.actionType == PendingAction.ABANDON_ADDING_PET_DOCUMENT) {
            confirmButton?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.button_big_red_background)
        }

        //hide cancel button
        if (extraData.actionType == PendingAction.WALK_UPLOAD_ERROR ||
                extraData.actionType == PendingAction.WALK_NO_INTERNET_CONNECTION ||
                extraData.actionType == PendingAction.USER_UNBLOCKED ||
                extraData.actionType == PendingAction.USER_BLOCKED ||
                extraData.actionType == PendingAction.CAN_NOT_BLOCK_USER ||
                extraData.actionType == PendingAction.SEARCHING_FOR_TAGS_EXPLANATION ||
                extraData.actionType == PendingAction.PET_NEAR_GUARDIAN_OR_PARENT ||
                extraData.actionType == PendingAction.TAG_DISTANCE_ESTIMATOR ||
                extraData.actionType == PendingAction.DISABLED_FACEBOOK_LOGIN) {
            // GONE takes the container out of the layout, so for these types the cancel listener
            // set in bindClickListeners can never fire. Confirm is then the only callback route.
            dialog.findViewById<FrameLayout>(R.id.cancelActionContainer)?.visibility = View.GONE
        }

        // The extra button is only made visible for this single action type. Its click goes to
        // dismissCallback, not to actionCallback.
        if (extraData.actionType == PendingAction.ADD_PET_WITH_THE_SAME_NAME_AS_EXISTED) {
            dialog.findViewById<Button>(R.id.extraButton)?.apply {
                visibility = View.VISIBLE
            }
        }

        // DISABLED_FACEBOOK_LOGIN also appears in the cancel-hiding list above, so for this type
        // both the title and the cancel control are hidden.
        if (extraData.actionType == PendingAction.DISABLED_FACEBOOK_LOGIN) {
            titleView?.visibility = View.GONE
        }
    }

    /**
     * Every lookup uses a safe call, so a view missing from the layout gets no listener and no
     * error is raised.
     */
    private fun bindClickListeners(dialog: Dialog) {
        dialog.findViewById<Button>(R.id.confirmActionButton)?.setOnClickListener {
            onConfirmClicked(it)
        }
        dialog.findViewById<FrameLayout>(R.id.cancelActionContainer)?.setOnClickListener {
            onCancelClicked(it)
        }

        dialog.findViewById<Button>(R.id.extraButton)?.setOnClickListener {
            onExtraClicked(it)
        }
    }

    /**
     * buttons actions
     */

    private fun onConfirmClicked(view: View) {
        // Passing extraData back lets the caller tell which pending action this dialog was shown
        // for. The callback runs before dismiss.
        actionCallback.onInfoActionSelected(extraData)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        actionCallback.onInfoActionDismissed(extraData)
        dismiss()
    }

    private fun onExtraClicked(view: View) {
        // If no dismissCallback was given, the extra button only closes the dialog.
        dismissCallback?.onConfirm()
        dismiss()
    }

    override fun onStart() {
        // The window is stretched to fill the screen here, before super.onStart, so the
        // transparent full-screen layout covers the whole display rather than the default dialog
        // size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.apply {
                // requestFeature has to run before setContentView below, otherwise Android throws
                // because content has already been added.
                requestFeature(Window.FEATURE_NO_TITLE)
                setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // A transparent window background lets only the layout's own shapes show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setContentView(R.layout.info_action_dialog_fragment)
            // Taps outside do not close the dialog, but a back press can still cancel it, and this
            // class runs none of its callbacks on that path.
            setCanceledOnTouchOutside(false)

            // Binding comes after setContentView so the findViewById calls can locate the inflated
            // views. This is also where the lazy argument properties are first read.
            bindViews(this)
            bindClickListeners(this)
        }
    }

}
