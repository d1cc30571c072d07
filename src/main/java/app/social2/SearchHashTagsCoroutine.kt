/*
 * Searches hashtags with the request payload, returning a list of hashtag details in a Retrofit
 * Response the caller must check.
 */
package app.social2

import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.HashTagRequestDto
import retrofit2.Response

class SearchHashTagsCoroutine(
    private val source: SocialRemoteDataSource,
    private val dto: HashTagRequestDto
) {
    suspend operator fun invoke(): Response<ListOfDtos<HashTagDetailsDto>> =
        source.socialRestService.get().searchHashtags(dto)
}
