/*
 * Pairs a post id with an optional token; Moshi generates its JSON adapter.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PostsRequestDto constructor(
    val id: String,
    val token: String?
)
