/*
 * Likes a post by id and returns the resulting feed item in a Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedItemDto
import retrofit2.Response

class LikePostCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String
) {
    suspend operator fun invoke(): Response<FeedItemDto> =
        source.socialRestService.get().likePost(postId)
}
