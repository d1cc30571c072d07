/*
 * Holds an error's numeric code and optional message and title, parsed from JSON.
 */
package com.bralator.melmeno.backend.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ErrorResponseDto(val errorCode: Int, val message : String?, val title : String?)
