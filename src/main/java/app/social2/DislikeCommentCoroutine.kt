/*
 * Dislikes a comment on a post; the Retrofit Response holds comment details and must be checked
 * for success.
 */
package app.social2

import com.bralator.melmeno.social.dto.CommentDetailsDto
import retrofit2.Response

class DislikeCommentCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String,
    private val commentId: String
) {
    suspend operator fun invoke(): Response<CommentDetailsDto> =
        source.socialRestService.get().dislikeComment(postId, commentId)
}
