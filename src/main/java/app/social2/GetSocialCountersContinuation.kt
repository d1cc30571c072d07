/*
 * Fetches follow counts for one id: invoke() calls getFollowCount(id) on the social REST service
 * and returns the FollowCountDetailsDto response, leaving status checks to the caller.
 */
package app.social2

import com.bralator.melmeno.social.dto.FollowCountDetailsDto
import retrofit2.Response

public class GetSocialCountersContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<FollowCountDetailsDto> {
        return getSocialRestService(source).get()
            .getFollowCount(id)
    }
}
