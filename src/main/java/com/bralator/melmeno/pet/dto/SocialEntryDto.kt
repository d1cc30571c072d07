/*
 * Moshi JSON body carrying one SocialEntryType under the key "type".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SocialEntryDto(val type: SocialEntryType)
