/*
 * Moshi JSON body carrying one PreferredStay under the key "value".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PreferredStayUpdateDto(val value : PreferredStay)
