package com.bralator.melmeno.pet.add_flow

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogCallback
import app.dialog.InfoActionCallback
import app.dialog.InfoActionDialog
import com.bralator.melmeno.ui.InfoActionExtraData

/**
 * Shows the info dialog of [action]: confirming reports to [callbackYes], cancelling to its
 * dismissal, and the extra button to [callbackNo].
 */
fun FragmentActivity.showInfoDialog(
    action: InfoActionExtraData,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    callbackYes: InfoActionCallback,
    callbackNo: DialogCallback? = null,
) = InfoActionDialog.create(action, title, message, positiveText, negativeText, callbackYes, callbackNo)
    .show(supportFragmentManager, "infoActionDialog")
