/*
 * Wraps a user-posts search: the UserPostsRequestDto given at construction is passed unchanged to
 * searchUserPosts when invoke() runs, which yields a FeedStreamDto response.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedStreamDto
import com.bralator.melmeno.social.dto.UserPostsRequestDto
import retrofit2.Response

public class GetPostsForUserContinuation(source: SocialRemoteDataSource, dto: UserPostsRequestDto) {
    private val source: SocialRemoteDataSource

    private val dto: UserPostsRequestDto

    init {
        this.source = source
        this.dto = dto
    }

    public suspend operator fun invoke(): Response<FeedStreamDto> {
        return getSocialRestService(source).get().searchUserPosts(
            dto
        )
    }
}
