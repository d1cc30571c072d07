/*
 * Pairs a profile event type with an optional string payload that defaults to empty.
 */
package com.bralator.melmeno.user_profile.main

import androidx.annotation.Keep

@Keep
data class ProfileEvent(
    val eventType: ProfileEventType,
    val extraStringValue: String = ""
)
