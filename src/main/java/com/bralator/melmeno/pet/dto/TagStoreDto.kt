/*
 * Carries a country and a store string through Moshi's generated adapter.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TagStoreDto(
    val country: String,

    val store: String
)
