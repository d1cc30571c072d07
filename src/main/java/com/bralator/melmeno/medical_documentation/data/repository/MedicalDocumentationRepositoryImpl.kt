/*
 * Downloads medical documents into local attachment storage and returns them as content URIs,
 * fetches document records, and uploads a picked file as a multipart request. Downloads and
 * uploads both post progress objects on the shared EventBus, tagged with the document id or file
 * id so listeners can tell transfers apart. Upload progress also updates one system notification.
 * Download results stay on disk and are reused by later calls, while each upload works from a
 * temporary cache copy that is deleted once the request ends.
 */
package com.bralator.melmeno.medical_documentation.data.repository

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.core.FileCopier
import app.core.NotificationBuilders
import app.core.getExtension
import app.document.api.DocumentApi
import app.location2.FileDeleter.deleteFile
import app.upload2.ProgressRequestBody
import app.upload2.UploadFileInfo
import attachments.AttachmentRef
import attachments.AttachmentStorage.getAttachmentFile
import medical2.MedicalDocumentRemoteSource
import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto
import com.bralator.melmeno.medical_documentation.domain.model.UploadDocumentResponseDto
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UploadDocumentRequestData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.ResponseBody.Companion.toResponseBody
import permissions.NotificationPermission
import documents.PetRecordDocumentId
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class MedicalDocumentationRepositoryImpl(
    private val context: Context,
    private val restService: DocumentApi,
    private val eventBus: EventBus,
) : MedicalDocumentRemoteSource {

    override suspend fun uploadDocument(
        document: MedicalDocumentDto
    ): Response<Uri> {
        // Documents with the same base name map to the same file, so a file already there counts
        // as downloaded.
        val file = getAttachmentFile(
            context,
            attachmentFileName(document.name)
        )

        // A cached file is returned without any network call. Its URI is built with the package
        // name plus ".fileprovider", so a FileProvider with that authority must cover the
        // attachment directory.
        if (file.exists()) {
            return Response.success(
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
            )
        }

        val newInputStream = restService.downloadFile(document.url)

        // A null body becomes a 500 response with "Unknown error", and no file is written.
        return newInputStream.body()?.let { body ->

            try {
                // The use blocks close both streams even when a read or write throws.
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        // Copy the body into the file, posting the download progress
                        val b = ByteArray(8192)
                        // OkHttp reports -1 when the length is unknown, and the loop then posts no
                        // progress.
                        val fileSize = body.contentLength()
                        var total = 0L

                        var read = input.read(b)

                        // read returns -1 at end of stream, which ends the loop. A zero-length
                        // read still passes the check.
                        while (read >= 0) {
                            output.write(b, 0, read)

                            total += read

                            read = input.read(b)

                            if (fileSize <= 0) continue
                            // The multiplication is done in Long before dividing. For example,
                            // 4096 of 16384 bytes gives 409600 / 16384 = 25.
                            val progress = (total * 100 / fileSize).toInt()
                            val attachment = AttachmentRef(
                                progress,
                                document.id,
                            )
                            eventBus.post(attachment)
                        }
                    }
                }

                // The body has already been copied to disk at this point, so a failed response
                // must delete that file.
                if (newInputStream.isSuccessful()) {

                    Response.success(
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider",
                            file
                        )
                    )
                } else {
                    deleteFile(file)
                    Response.error(newInputStream.code(), newInputStream.errorBody() ?: "Unknown error".toResponseBody())
                }
            } catch (e: Exception) {
                // Any exception during the copy removes the partial file and becomes a 500
                // response carrying the exception message.
                deleteFile(file)
                Response.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    e.message?.toResponseBody() ?: "Unknown error".toResponseBody()
                )
            }
        } ?: Response.error(
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            "Unknown error".toResponseBody()
        )
    }

    private fun attachmentFileName(name: String?): String {
        // File.name keeps only the last path segment, so "scans/x.pdf" becomes "x.pdf". Null,
        // empty, "." and ".." fall back to "petAttachment".
        val baseName = name?.let { File(it).name }
        return if (baseName.isNullOrEmpty() || baseName == "." || baseName == "..") {
            "petAttachment"
        } else {
            baseName
        }
    }

    /**
     * Forwards the three parts of the id to the API, and the return type is whatever that call
     * returns.
     */
    override suspend fun fetchDocument(id: PetRecordDocumentId) =
        restService.fetchDocument(
            id.petId,
            id.recordId,
            id.documentId
        )

    override suspend fun submitUploadRequest(
        data: UploadDocumentRequestData
    ): Response<UploadDocumentResponseDto> {
        // A content type that cannot be parsed ends the call before any file is created.
        val mediaType =
            data.contentType.toMediaTypeOrNull() ?: return Response.error(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                "Not supported media type".toResponseBody()
            )

        // The wildcard image type has no single extension, so "png" is used for it.
        val extension = if (mediaType.toString() == "image/*") {
            "png"
        } else mediaType.getExtension()

        val file = FileCopier.INSTANCE.createCacheFile(context, extension, data.fileName)

        // The finally block also runs on the early return below, so the cache file is deleted on
        // every exit. Only IOException is turned into a response, and any other exception
        // propagates.
        return try {
            val uri = data.uriString.toUri()
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return Response.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    "Cannot obtain input stream".toResponseBody()
                )
            FileCopier.INSTANCE.copyStream(inputStream, file)

            val body = ProgressRequestBody(mediaType, file) { progress ->
                if (NotificationPermission.from(context).isGranted()) {
                    // The fixed id 1035 means each progress call replaces the same notification.
                    // Without the permission, the cancel call removes that notification instead.
                    NotificationManagerCompat.from(context)
                        .notify(
                            1035,
                            NotificationBuilders.instance.uploadProgress(
                                context,
                                data.fileName,
                                progress
                            )
                        )
                } else {
                    NotificationManagerCompat.from(context)
                        .cancel(1035)
                }

                // The event carries melmenoFileId so listeners can match progress to the file
                // being uploaded.
                val fileInfo = UploadFileInfo(
                    progress,
                    data.melmenoFileId
                )
                eventBus.post(fileInfo)
            }

            // The server receives the file under the form field "resource", named after the cache
            // file.
            val part = MultipartBody.Part.createFormData(
                "resource",
                file.name,
                body
            )

            val responseBody = restService.uploadDocument(
                data.petId,
                data.recordId,
                part
            )
            responseBody
        } catch (e: IOException) {
            Response.error(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                e.message?.toResponseBody() ?: "Unknown error".toResponseBody()
            )
        } finally {
            // The cached copy is only needed while the request runs
            file.delete()
        }
    }
}
