package app.service

import com.bralator.melmeno.backend.dto.PResourceDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads a video for a post or comment; the answer holds the id that the post then names.
 */
interface VideoRestService {
    @Multipart
    @Headers("Accept: application/json")
    @POST("/zuul/resource/api/videos")
    suspend fun upload(@Part resource: MultipartBody.Part): Response<PResourceDto>
}
