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

    /** Java callers that pass the defaults in Kotlin's compiled form: bits 32, 64 and 128 of mask keep arguments, titleText and messageText at their defaults. */
    constructor(titleTextId: Int, messageTextId: Int, confirmButtonTextId: Int, cancelButtonTextId: Int, type: PendingAction,
                arguments: List<String>?, titleText: String?, messageText: String?, mask: Int, marker: Any?) :
        this(titleTextId, messageTextId, confirmButtonTextId, cancelButtonTextId, type, if (mask and 32 != 0) emptyList() else arguments.orEmpty(),
            if (mask and 64 != 0) null else titleText, if (mask and 128 != 0) null else messageText)
}
