/*
 * Wraps a JSON list under a data field, for any element type.
 */
package com.bralator.melmeno.backend.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ListOfDtos<T>(val data: List<T>)
