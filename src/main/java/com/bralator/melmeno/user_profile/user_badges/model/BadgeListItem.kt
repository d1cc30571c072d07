/*
 * Pairs a row type with an untyped payload that callers must cast.
 */
package com.bralator.melmeno.user_profile.user_badges.model

import androidx.annotation.Keep

@Keep
data class BadgeListItem(
    val type: BadgeListItemType,
    val item: Any
)
