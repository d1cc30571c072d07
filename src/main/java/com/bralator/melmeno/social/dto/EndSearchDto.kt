/*
 * Holds the outcome of ending a search, converted to and from JSON by Moshi.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EndSearchDto(
    val successfullyFound: Boolean,
    val surveyResponse: EndSearchSurveyResponse?,
    val userDescription: String?
)
