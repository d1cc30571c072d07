package app.social2

import com.bralator.melmeno.social.dto.EditPostDto
import com.bralator.melmeno.social.dto.FeedItemDto
import retrofit2.Response

/**
 * Sends an edit payload for a post and returns the updated feed item inside a Retrofit Response,
 * unchecked for HTTP errors.
 */
class EditPostCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String,
    private val dto: EditPostDto
) {
    suspend operator fun invoke(): Response<FeedItemDto> =
        source.socialRestService.get().editPost(postId, dto)
}
