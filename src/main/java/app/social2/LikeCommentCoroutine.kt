/*
 * Likes a comment on a post and returns the comment details in a Retrofit Response for the caller
 * to check.
 */
package app.social2

import com.bralator.melmeno.social.dto.CommentDetailsDto
import retrofit2.Response

class LikeCommentCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String,
    private val commentId: String
) {
    suspend operator fun invoke(): Response<CommentDetailsDto> =
        source.socialRestService.get().likeComment(postId, commentId)
}
