/*
 * Wraps a single BadgeDetailsDto as one event payload.
 */
package com.bralator.melmeno.user_profile.user_badges.model

import androidx.annotation.Keep

@Keep
data class BadgeUpdateEvent(
    val badgeDetailsDto: BadgeDetailsDto
)
