package image.api;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.backend.dto.PResourceDto;
import com.bralator.melmeno.backend.dto.ValueDto;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ImageApi {

    /**
     * The leading slash makes Retrofit resolve this from the host root and ignore any base URL
     * path.
     */
    @POST("/zuul/resource/api/images")
    @Multipart
    @Headers("Accept: application/json")
    Object uploadImage(@Part MultipartBody.Part file, Continuation<? super Response<PResourceDto>> continuation);

    /**
     * This is not multipart: the file id goes as a converted request body, and the id fills the
     * ralbeViaPostId path segment.
     */
    @POST("/resource/api/v1/convert/flyer/{ralbeViaPostId}")
    @Headers("Accept: application/json")
    Object convertFlyer(@Path("ralbeViaPostId") String id, @Body ValueDto<String> fileId, Continuation<? super Response<ImageDetailsDto>> continuation);
}
