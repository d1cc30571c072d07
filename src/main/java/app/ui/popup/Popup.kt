package app.ui.popup

import androidx.fragment.app.Fragment
import app.dialog.InfoActionCallback
import app.dialog.InfoActionDialog
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.ui.InfoActionExtraData

/**
 * Asks the user to confirm a popup command's action, as the activities' confirm dialog does: the
 * choice comes back to the callback with the command's action type. Nothing is shown once the
 * fragment is detached.
 */
fun Fragment.showPopup(data: ActionPopupData, callback: InfoActionCallback) {
    val activity = activity ?: return
    val argument: Any = data.arguments.firstOrNull() ?: Unit
    val title = data.titleText ?: activity.getString(data.titleTextId, argument)
    val message = data.messageText ?: activity.getString(data.messageTextId, argument)
    (childFragmentManager.findFragmentByTag(TAG) as? InfoActionDialog)?.dismiss()
    InfoActionDialog.create(InfoActionExtraData("", data.type), title, message, activity.getString(data.confirmButtonTextId),
        activity.getString(data.cancelButtonTextId), callback, null).show(childFragmentManager, TAG)
}

private const val TAG = "confirmActionDialog"
