/*
 * Sends user, pet and hashtag searches to the backend: each method wraps the query in a
 * SearchRequestDto, switches to the computation dispatcher, and passes a SearchApi call to
 * BackendRequestHandler.execute, whose ApiResult it returns. The methods share no mutable state
 * and can be called in any order.
 */
package app.search.data

import api.BackendRequestHandler
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.backend.dto.SearchListResponseDto
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.search.results.dto.SearchRequestDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import kotlinx.coroutines.withContext
import dagger.Lazy

/**
 * Выполняет поисковые запросы к backend через SearchApi,
 * обрабатывает их через BackendRequestHandler и возвращает ApiResult.
 */
class SearchRemoteDataSource(
    private val searchRestService: Lazy<SearchApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Выполняет поиск пользователей по строке запроса.
     */
    suspend fun searchUsers(query: String): ApiResult<SearchListResponseDto<UserDetailsDto>> =
        withContext(dispatchers.computation) {
            // The call is passed as a lambda, so searchRestService.get() runs only when execute
            // invokes the block; dagger's Lazy creates the SearchApi at the first get() and
            // returns that same instance afterwards.
            backendRequestHandler.execute(
                block = { searchRestService.get().searchUsers(SearchRequestDto(query = query)) }
            )
        }

    /**
     * Выполняет поиск питомцев по строке запроса.
     */
    suspend fun searchPets(query: String): ApiResult<SearchListResponseDto<PetSearchResultDto>> =
        withContext(dispatchers.computation) {
            // The query is forwarded as is, with no trimming or empty check here, so an empty
            // string reaches the backend unchanged.
            backendRequestHandler.execute(
                block = { searchRestService.get().searchPets(SearchRequestDto(query = query)) }
            )
        }

    /**
     * Выполняет поиск хэштегов по строке запроса.
     */
    suspend fun searchHashtags(query: String): ApiResult<SearchListResponseDto<HashTagSearchResultDto>> =
        withContext(dispatchers.computation) {
            // Same flow as the other two searches; only the endpoint and the result DTO type
            // differ.
            backendRequestHandler.execute(
                block = { searchRestService.get().searchHashtags(SearchRequestDto(query = query)) }
            )
        }
}
