package com.bralator.melmeno.social.ui.fragment

import androidx.annotation.Keep
import app.dialog.PendingAction

/**
 * The arguments, titleText and messageText fields are optional, defaulting to empty and null.
 */
@Keep
data class ActionPopupData(
    val titleTextId: Int,
    val messageTextId: Int,
    val confirmButtonTextId: Int,
    val cancelButtonTextId: Int,
    val type: PendingAction,
    val arguments: List<String> = emptyList(),
    val titleText: String? = null,
    val messageText: String? = null
) {
    /** The blocked-users screen names the fields after the dialog's parts. */
    constructor(dialogTitle: Int, dialogBody: Int, primaryButtonTextResId: Int, secondaryButtonTextResId: Int, action: PendingAction, params: List<String>) :
        this(dialogTitle, dialogBody, primaryButtonTextResId, secondaryButtonTextResId, action, params, null, null)
}
