/*
 * Moshi's generated adapter reads this DTO from a JSON object holding an android field.
 */
package com.bralator.melmeno.premium

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubscriptionDetailsDto(
    val android: NestedSubscriptionDetailsDto,
)
