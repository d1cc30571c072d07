/*
 * Holds up and down vote totals plus the user's own vote, all integers.
 */
package com.bralator.melmeno.poi.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PoiVoteDetailsDto(
    val userVote: Int,
    val votesDown: Int,
    val votesUp: Int
)
