/*
 * Moshi-serializable wrapper around one string value, kept from code shrinking.
 */
package com.bralator.melmeno.shop.model.products

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShopifyPorductIdDto(
    val value: String
)
