package app.social2

import retrofit2.Response

public class DeleteCommentContinuation(
    source: SocialRemoteDataSource,
    postId: String,
    commentId: String
) {
    private val source: SocialRemoteDataSource

    private val postId: String

    private val commentId: String

    init {
        this.source = source
        this.postId = postId
        this.commentId = commentId
    }

    public suspend operator fun invoke(): Response<Unit> {
        // Both ids are Strings, so they are passed by name; swapping postId and commentId would
        // still compile.
        return getSocialRestService(source).get()
            .deleteComment(
                postId = postId,
                commentId = commentId
            )
    }
}
