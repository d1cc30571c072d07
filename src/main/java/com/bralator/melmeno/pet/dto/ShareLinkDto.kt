/*
 * Moshi JSON body carrying a single string under the key "shareLink".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShareLinkDto(val shareLink : String)
