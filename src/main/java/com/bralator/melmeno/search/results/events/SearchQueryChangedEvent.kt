/*
 * Pairs a query string with the result type it should be searched in.
 */
package com.bralator.melmeno.search.results.events

import androidx.annotation.Keep

import com.bralator.melmeno.search.results.dto.SearchResultType

@Keep
data class SearchQueryChangedEvent(
    val query: String,
    val searchResultType: SearchResultType
)
