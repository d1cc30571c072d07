package dialogs

import app.core2.BaseActionFragment
import app.dialog.InfoActionCallback
import com.bralator.melmeno.social.ui.fragment.ActionPopupData

/**
 * Shows the popup [data] describes (its title, message and buttons) as this screen's info dialog;
 * [callback] hears which button was chosen.
 */
fun BaseActionFragment.showInfoDialog(data: ActionPopupData, callback: InfoActionCallback) =
    BaseActionFragment.`showConfirmActionDialog$default`(this, data, callback, null, null, 12, null)
