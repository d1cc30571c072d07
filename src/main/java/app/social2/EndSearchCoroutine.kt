/*
 * Ends the search tied to a post with the given payload, returning the resulting feed item in a
 * Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.social.dto.EndSearchDto
import com.bralator.melmeno.social.dto.FeedItemDto
import retrofit2.Response

class EndSearchCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String,
    private val dto: EndSearchDto
) {
    suspend operator fun invoke(): Response<FeedItemDto> =
        source.socialRestService.get().endPostSearch(postId, dto)
}
