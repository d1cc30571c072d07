/*
 * Passes each search query straight to SearchRemoteDataSource and adds no logic; results come back
 * wrapped in ApiResult rather than as the Retrofit Response the API returns. All three methods are
 * suspend functions in compiled form, returning the data source's value or a suspension marker.
 */
package app.search.data;

import com.bralator.melmeno.backend.dto.SearchListResponseDto;
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto;
import com.bralator.melmeno.search.results.dto.PetSearchResultDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;

import app.core.ApiResult;

import kotlin.coroutines.Continuation;

/**
 * Repository for Social Search operations
 */
public final class SearchRepository {

    /**
     * Set once in the constructor and shared by all three search methods.
     */
    private final SearchRemoteDataSource dataSource;

    public SearchRepository(SearchRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final Object searchHashtags(String str,
                                       Continuation<? super ApiResult<SearchListResponseDto<HashTagSearchResultDto>>> continuation) {
        return this.dataSource.searchHashtags(str, continuation);
    }

    public final Object searchPets(String str,
                                   Continuation<? super ApiResult<SearchListResponseDto<PetSearchResultDto>>> continuation) {
        return this.dataSource.searchPets(str, continuation);
    }

    public final Object searchUsers(String str,
                                    Continuation<? super ApiResult<SearchListResponseDto<UserDetailsDto>>> continuation) {
        return this.dataSource.searchUsers(str, continuation);
    }
}
