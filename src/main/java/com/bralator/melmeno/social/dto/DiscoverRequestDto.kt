/*
 * Moshi-serialized request holding a size and an optional token string.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DiscoverRequestDto constructor(val size: Int, val token: String?)
