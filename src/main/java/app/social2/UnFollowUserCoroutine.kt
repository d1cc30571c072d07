/*
 * Unfollows a user by id, returning that user's profile info inside a Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.auth.dto.UserProfileInfoDto
import retrofit2.Response

class UnFollowUserCoroutine(
    private val source: SocialRemoteDataSource,
    private val userId: String
) {
    suspend operator fun invoke(): Response<UserProfileInfoDto> =
        source.socialRestService.get().unfollowUser(userId)
}
