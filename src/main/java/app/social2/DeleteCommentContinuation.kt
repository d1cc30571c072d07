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
        // Both ids are Strings, so swapping postId and commentId here would still compile; postId
        // comes first.
        return getSocialRestService(source).get()
            .deleteComment(
                postId,
                commentId
            )
    }
}
