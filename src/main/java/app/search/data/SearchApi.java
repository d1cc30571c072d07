/*
 * Declares three Retrofit POST calls that send the same SearchRequestDto body and differ only in
 * path and result type: pets, hashtags and users. Each is a Kotlin suspend function in compiled
 * form, taking a Continuation and returning either the Response or a suspension marker. The
 * Response wrapper keeps the HTTP status and error body for callers instead of throwing on a
 * non-2xx code.
 */
package app.search.data;

import com.bralator.melmeno.backend.dto.SearchListResponseDto;
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto;
import com.bralator.melmeno.search.results.dto.PetSearchResultDto;
import com.bralator.melmeno.search.results.dto.SearchRequestDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Retrofit interface for search operations
 */
public interface SearchApi {

    @Headers({
            "Accept: application/json"
    })
    @POST("/search/api/v2/social/pets")
    Object searchPets(@Body SearchRequestDto searchRequest,
                      Continuation<? super Response<SearchListResponseDto<PetSearchResultDto>>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/search/api/v2/social/hashtags")
    Object searchHashtags(@Body SearchRequestDto searchRequest,
                          Continuation<? super Response<SearchListResponseDto<HashTagSearchResultDto>>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/search/api/v2/social/users")
    Object searchUsers(@Body SearchRequestDto searchRequest,
                       Continuation<? super Response<SearchListResponseDto<UserDetailsDto>>> continuation);
}
