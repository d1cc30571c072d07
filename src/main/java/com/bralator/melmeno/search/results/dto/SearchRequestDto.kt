package com.bralator.melmeno.search.results.dto

import androidx.annotation.Keep

/**
 * Wraps the search text as a single query field.
 */
@Keep
data class SearchRequestDto(
    val query: String
)
