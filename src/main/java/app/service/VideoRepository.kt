/*
 * Uploads a video picked by content Uri and returns the server's resource id. The public upload
 * runs on the IO dispatcher: it rejects non-video types, copies the Uri's stream into a cache
 * file, and passes that file to the private upload. The private upload sends the file as multipart
 * form field "resource" through the REST service. The cache file is deleted in every outcome, and
 * the result is null when no media type or input stream can be obtained.
 */
package app.service

import android.content.Context
import android.net.Uri
import app.core.ApiResult
import app.core.FileCopier
import app.core.getExtension
import app.core.isNotVideo
import app.core.mediaTypeOfUri
import app.core2.CoroutineDispatchers
import dagger.Lazy
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus

class VideoRepository(
    private val appContext: Context,
    private val videoRestService: Lazy<VideoRestService>,
    private val dispatchers: CoroutineDispatchers,
    private val eventBus: Lazy<EventBus>
) {

    private suspend fun upload(file: File, type: MediaType): ApiResult<String> {
        val eventBus = eventBus.get()
        val fileBody = UploadRequestBody(type, file, eventBus)
        val expertPhotoMultipart = MultipartBody.Part.createFormData("resource", file.name, fileBody)
        val service = videoRestService.get()
        val response = service.upload(expertPhotoMultipart)
        return if (response.isSuccessful) {
            // A successful response whose body or resourceId is null still counts as success, with
            // an empty string as the id.
            ApiResult.Success(response.body()?.resourceId ?: "")
        } else {
            ApiResult.Failure(Throwable(response.message()))
        }
    }

    suspend fun upload(uri: Uri): ApiResult<String>? {
        return withContext(dispatchers.io) {
            val mediaType = mediaTypeOfUri(uri, appContext)
            if (mediaType.isNotVideo) {
                return@withContext ApiResult.Failure(IllegalArgumentException("$uri is not an video!"))
            }
            val type = mediaType ?: "video/*".toMediaTypeOrNull() ?: return@withContext null
            var file: File? = null
            try {
                file = FileCopier.INSTANCE.createCacheFile(appContext, type.getExtension(), null)
                val inputStream = appContext.contentResolver.openInputStream(uri)
                    ?: return@withContext null
                FileCopier.INSTANCE.copyStream(inputStream, file)
                upload(file, type)
            } catch (ex: IOException) {
                ApiResult.Failure(ex)
            } finally {
                // Runs after the suspended private upload has finished, so the file is not deleted
                // while it is being sent.
                file?.delete()
            }
        }
    }
}
