package com.bralator.melmeno.video.events

import androidx.annotation.Keep
import app.core.ApiResult

/**
 * Event that signals the result of a video upload operation.
 *
 * It wraps an [ApiResult] that may contain either success or failure information,
 * depending on the outcome of the upload request.
 *
 * @property result The result of the video upload operation, represented as an [ApiResult<String>].
 */
@Keep
data class VideoUploadResultEvent(
    val result: ApiResult<String>
)
