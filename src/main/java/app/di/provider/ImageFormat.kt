/*
 * Pairs each supported image encoding with its file extension, upload media type, Bitmap
 * compression format and quality, used when writing bitmaps before upload.
 */
package app.di.provider

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

internal sealed class ImageFormat(
    val extension: String,
    val mediaType: MediaType,
    val format: Bitmap.CompressFormat,
    val quality: Int
) {
    class Png : ImageFormat("png", "image/png".toMediaType(), Bitmap.CompressFormat.PNG, 100)
    class Jpeg : ImageFormat("jpg", "image/jpeg".toMediaType(), Bitmap.CompressFormat.JPEG, 90)
}
