/*
 * Moshi-generated shape for a search reply, holding matching results plus popular items.
 */
package com.bralator.melmeno.backend.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchListResponseDto<T>(
    val results: List<T>,
    val popular: List<T>
)
