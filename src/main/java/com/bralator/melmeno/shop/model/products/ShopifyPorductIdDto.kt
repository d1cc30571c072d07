package com.bralator.melmeno.shop.model.products

import androidx.annotation.Keep

@Keep
data class ShopifyPorductIdDto(
    val value: String
)
