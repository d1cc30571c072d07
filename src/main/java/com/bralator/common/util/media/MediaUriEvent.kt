/*
 * Bus event carrying a picked image's URI and its media type.
 */
package com.bralator.common.util.media

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class MediaUriEvent(val uri: Uri, val type: MediaHelperActivity.Type)
