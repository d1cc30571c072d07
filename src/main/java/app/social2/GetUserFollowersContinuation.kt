/*
 * Stores an id and, on each invoke(), asks the social REST service for getFollowers(id), returning
 * the UserFollowersResponseDto wrapped in a Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.user_list.UserFollowersResponseDto
import retrofit2.Response

public class GetUserFollowersContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<UserFollowersResponseDto> {
        return getSocialRestService(source).get()
            .getFollowers(id)
    }
}
