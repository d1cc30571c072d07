/*
 * Dislikes a post by id; the returned Retrofit Response carries the resulting feed item.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedItemDto
import retrofit2.Response

class DislikePostCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String
) {
    suspend operator fun invoke(): Response<FeedItemDto> =
        source.socialRestService.get().dislikePost(postId)
}
