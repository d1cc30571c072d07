package social.api;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.FeedRequestDto;
import com.bralator.melmeno.social.dto.FeedStreamDto;
import com.bralator.melmeno.social.dto.NewPostDto;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Counterpart of SocialApi.createPost and getLostPetsFeed on the client that sends a token only
 * when there is one (a guest may call them). Same paths, bodies and results.
 */
public interface NewPostApi {

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts")
    Object createPost(@Body NewPostDto newPost, Continuation<? super Response<FeedItemDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v1/feed/lostPets")
    Object getLostPetsFeed(@Body FeedRequestDto discoverRequest, Continuation<? super Response<FeedStreamDto>> continuation);
}
