/*
 * Carries a single AppReviewAction value as Moshi-serialized JSON.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppReviewActionDto(
    val action: AppReviewAction,
)
