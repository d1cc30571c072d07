/*
 * Bus event carrying a picked video's URI, its duration in milliseconds and a frame bitmap.
 */
package com.bralator.common.util.media

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.Keep

@Keep
data class VideoEvent(val uri: Uri, val duration: Long, val thumbnail: Bitmap)
