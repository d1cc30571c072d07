package image.api;

import com.bralator.melmeno.backend.dto.PResourceDto;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The path starts with a slash, so Retrofit resolves it from the host root and drops any path in
 * the base URL.
 */
public interface ImageUploadApi {

    @POST("/zuul/resource/api/images")
    @Multipart
    @Headers("Accept: application/json")
    Object uploadImage(@Part MultipartBody.Part file, Continuation<? super Response<PResourceDto>> continuation);

}
