/*
 * Moshi JSON body carrying a single string under the key "shareCode".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShareCodeDto(val shareCode : String)
