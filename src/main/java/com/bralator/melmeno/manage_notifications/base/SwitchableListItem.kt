/*
 * Describes one toggleable list row; only its on/off flag can change after creation.
 */
package com.bralator.melmeno.manage_notifications.base

import androidx.annotation.Keep

@Keep
data class SwitchableListItem(
    val id: String,
    val type: SwitchableItemType,
    val title: String,
    val desc: String?,
    var set: Boolean,
)
