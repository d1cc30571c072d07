/*
 * Moshi-mapped subscription details with a required purchase token and id, and a billing period
 * that defaults to null.
 */
package com.bralator.melmeno.premium

import androidx.annotation.Keep
import app.feed3.BillingPeriod
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NestedSubscriptionDetailsDto(
    val purchaseToken: String,
    val subscriptionLength: BillingPeriod? = null,
    val subscriptionId: String,
)
