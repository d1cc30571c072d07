package com.bralator.melmeno.video.events

import androidx.annotation.Keep

/**
 * Event that represents the current progress of a video upload.
 *
 * @property progress The upload progress.
 */
@Keep
data class VideoUploadProgressEvent(
    val progress: Float
)
