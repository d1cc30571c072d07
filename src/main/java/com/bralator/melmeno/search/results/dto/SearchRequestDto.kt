/*
 * Wraps the query text in a Moshi-serializable object for a search request.
 */
package com.bralator.melmeno.search.results.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchRequestDto(
    val query: String
)
