/*
 * Uploads images to the backend and returns the new resource id wrapped in ApiResult. Bitmaps,
 * content URIs and files each end up as a file that uploadResource sends as a multipart "resource"
 * part. Temporary cache files are deleted in finally blocks once the upload returns.
 * Flyer-to-poster conversion goes through the shared backend request handler instead.
 */
package app.di.provider

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import api.BackendRequestHandler
import app.auth.AuthManager
import app.core.ApiResult
import app.core.FileCopier
import app.core.getExtension
import app.core.isFileUri
import app.core.isNotImage
import app.core.mediaTypeOfFile
import app.core.mediaTypeOfUri
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.backend.dto.ValueDto
import image.api.ImageApi
import image.api.ImageUploadApi
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import dagger.Lazy

class ImageRepository(
    private val appContext: Context,
    private val imageRestService: Lazy<ImageApi>,
    private val imageMobileTokenRestService: Lazy<ImageUploadApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers,
    private val authManager: AuthManager
) {

    /**
     * Rejects non-image types before any network call. A successful response yields
     * body.resourceId, or an empty string when the body is null; an unsuccessful response becomes
     * a Failure carrying the HTTP message.
     */
    private suspend fun uploadResource(
        file: File,
        mediaType: MediaType?
    ): ApiResult<String> {

        if (mediaType.isNotImage()) {
            return ApiResult.Failure(IllegalArgumentException("${file.absolutePath} is not an image!"))
        }

        val requestBody = file.asRequestBody(mediaType)
        val part =
            MultipartBody.Part.createFormData("resource", file.name, requestBody)

        // Logged-out users go through the upload-only API, logged-in users through the regular
        // image API; Lazy means each API is created only when first needed here.
        val response = if (!authManager.isLoggedIn()) {
            imageMobileTokenRestService.get().uploadImage(part)
        } else {
            imageRestService.get().uploadImage(part)
        }

        val body = response.body()
        return if (body != null) {
            if (response.isSuccessful) ApiResult.Success(body.resourceId)
            else ApiResult.Failure(Throwable(response.message()))
        } else {
            if (response.isSuccessful) ApiResult.Success("")
            else ApiResult.Failure(Throwable(response.message()))
        }
    }

    /**
     * Bitmaps with an alpha channel keep transparency as lossless PNG at quality 100; opaque ones
     * become JPEG at quality 90 to shrink the upload.
     */
    private fun chooseFormat(bitmap: Bitmap): ImageFormat {
        return if (bitmap.hasAlpha()) ImageFormat.Png()
        else ImageFormat.Jpeg()
    }

    suspend fun generateLppPoster(
        flyerId: String,
        text: String
    ): ApiResult<ImageDetailsDto> = withContext(Dispatchers.Default) {
        backendRequestHandler.request {
            imageRestService.get().convertFlyer(flyerId, ValueDto(text))
        }
    }

    suspend fun uploadBitmap(bitmap: Bitmap): ApiResult<String> {
        return withContext(dispatchers.io) {
            val imageFormat = chooseFormat(bitmap)
            var tempFile: File? = null
            try {
                tempFile = FileCopier.INSTANCE.createCacheFile(appContext, imageFormat.extension, null)
                // compress returns false when encoding fails, which becomes a Failure below; use
                // closes the buffered stream so the file is fully written before the upload reads
                // it.
                val copied = tempFile.outputStream().buffered().use {
                    bitmap.compress(imageFormat.format, imageFormat.quality, it)
                }
                if (copied) {
                    uploadResource(tempFile, imageFormat.mediaType)
                } else {
                    ApiResult.Failure(IllegalStateException("Cannot compress bitmap to file"))
                }
            } catch (e: IOException) {
                ApiResult.Failure(e)
            } finally {
                // Runs only after uploadResource has returned, because the upload is awaited
                // inside try. Only IOException is mapped to Failure; other exceptions still
                // propagate after this cleanup.
                tempFile?.delete()
            }
        }
    }

    /**
     * Returns null only when the content resolver cannot open the URI. File URIs skip copying and
     * are uploaded in place via uploadFile.
     */
    suspend fun uploadUri(uri: Uri): ApiResult<String>? {
        return withContext(dispatchers.io) {

            if (uri.isFileUri) {
                return@withContext uploadFile(File(uri.path!!))
            }

            var mediaType = uri.mediaTypeOfUri(appContext)

            if (mediaType.isNotImage()) {
                return@withContext ApiResult.Failure(
                    IllegalArgumentException("$uri is not an image!")
                )
            }

            var tempFile: File? = null
            try {
                // Content URIs are copied into a cache file so uploadResource can stream a File;
                // the file extension comes from the resolver's media type.
                tempFile = FileCopier.INSTANCE.createCacheFile(appContext, mediaType.getExtension(), null)
                val inputStream =
                    appContext.contentResolver.openInputStream(uri) ?: return@withContext null
                FileCopier.INSTANCE.copyStream(inputStream, tempFile)
                // Fall back to detecting the type from the copied file
                if (mediaType == null) {
                    mediaType = tempFile.mediaTypeOfFile()
                }
                uploadResource(tempFile, mediaType)
            } catch (e: IOException) {
                ApiResult.Failure(e)
            } finally {
                tempFile?.delete()
            }
        }
    }

    suspend fun uploadFile(file: File): ApiResult<String> {
        return withContext(dispatchers.io) {
            // The type is detected from the file itself, so non-image files are caught by the
            // image check in uploadResource.
            val mediaType = file.mediaTypeOfFile()
            uploadResource(file, mediaType)
        }
    }
}
