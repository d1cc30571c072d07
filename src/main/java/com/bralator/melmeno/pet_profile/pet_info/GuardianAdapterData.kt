/*
 * Pairs a user id with an owner flag; @Keep exempts it from shrinking.
 */
package com.bralator.melmeno.pet_profile.pet_info

import androidx.annotation.Keep

@Keep
data class GuardianAdapterData(
    val forOwner: Boolean,
    val userId: String,
)
