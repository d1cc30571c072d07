/*
 * Captures a data source, an id and a CommentDto so that invoking the object later sends
 * addComment(id, comment) through the social REST service and returns its Response.
 */
package app.social2

import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.CommentDto
import retrofit2.Response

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
     * The stored id goes first and the comment second.
     */
    public suspend operator fun invoke(): Response<CommentDetailsDto> {
        return getSocialRestService(source).get()
            .addComment(
                id,
                comment
            )
    }
}
