package app.social2

import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.CommentDto
import z00.b0_2

public class AddCommentContinuation(
    source: SocialRemoteDataSource,
    id: String,
    comment: CommentDto
) {
    private val source: SocialRemoteDataSource

    private val id: String

    private val comment: CommentDto

    init {
        this.source = source
        this.id = id
        this.comment = comment
    }

    /**
     * The constructor's id is sent as postId, so callers pass the post's id here; the comment goes
     * as newComment.
     */
    public suspend operator fun invoke(): b0_2<CommentDetailsDto> {
        return getSocialRestService(source).get()
            .addComment(
                postId = id,
                newComment = comment
            )
    }
}
