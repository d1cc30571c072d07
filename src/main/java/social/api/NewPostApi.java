package social.api;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.NewPostDto;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Single-method counterpart of SocialApi.createPost. It uses the same path, the same NewPostDto
 * body and the same FeedItemDto result.
 */
public interface NewPostApi {

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts")
    Object createPost(@Body NewPostDto newPost, Continuation<? super Response<FeedItemDto>> continuation);
}
