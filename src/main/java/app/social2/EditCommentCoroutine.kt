/*
 * Sends an edited comment body for one comment on a post and returns the server's comment details
 * in a Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.CommentDto
import retrofit2.Response

class EditCommentCoroutine(
    private val source: SocialRemoteDataSource,
    private val postId: String,
    private val comment: CommentDto,
    private val commentId: String
) {
    suspend operator fun invoke(): Response<CommentDetailsDto> =
        source.socialRestService.get().editComment(postId, comment, commentId)
}
