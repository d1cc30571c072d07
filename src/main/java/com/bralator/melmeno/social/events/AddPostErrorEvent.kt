/*
 * Event holding two content-detection flags, both false by default, and an optional failure
 * result, null by default.
 */
package com.bralator.melmeno.social.events

import androidx.annotation.Keep
import app.core.ApiResult

@Keep
data class AddPostErrorEvent(
    val supportContentDetected: Boolean = false,
    val lostFoundPetContentDetected: Boolean = false,
    val result: ApiResult.Failure? = null
)
