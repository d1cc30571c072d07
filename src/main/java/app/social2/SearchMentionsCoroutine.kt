/*
 * Searches mentions with the request payload, returning a list of mention details in a Retrofit
 * Response the caller must check.
 */
package app.social2

import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionRequestDto
import retrofit2.Response

class SearchMentionsCoroutine(
    private val source: SocialRemoteDataSource,
    private val dto: MentionRequestDto
) {
    suspend operator fun invoke(): Response<ListOfDtos<MentionDetailsDto>> =
        source.socialRestService.get().searchMentions(dto)
}
