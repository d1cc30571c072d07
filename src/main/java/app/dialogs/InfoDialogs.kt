package app.dialogs

import app.core2.BaseActionFragment
import app.dialog.InfoActionCallback
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import dialogs.showInfoDialog as showInfoDialogOf

/** The screens' popup of [data] over [fragment] (dialogs.showInfoDialog, called with the screen first). */
fun showInfoDialog(fragment: BaseActionFragment, data: ActionPopupData, callback: InfoActionCallback) =
    fragment.showInfoDialogOf(data, callback)
