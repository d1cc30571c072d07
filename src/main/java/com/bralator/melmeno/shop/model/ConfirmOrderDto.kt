/*
 * Moshi-serializable payload pairing an optional Shopify order id and discount code with product
 * types.
 */
package com.bralator.melmeno.shop.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import shop.products.ProductType

@Keep
@JsonClass(generateAdapter = true)
class ConfirmOrderDto (
    val shopifyOrderId: String? = null,
    val discountCode: String? = null,
    val items: List<ProductType>,
)
