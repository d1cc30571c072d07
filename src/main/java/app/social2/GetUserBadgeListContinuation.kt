/*
 * Loads badges for the stored id: invoke() calls getUserBadges(id) on the social REST service, and
 * the result is a ListOfDtos of BadgeDetailsDto inside the Response, so callers unwrap two layers.
 */
package app.social2

import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto
import retrofit2.Response

public class GetUserBadgeListContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<ListOfDtos<BadgeDetailsDto>> {
        return getSocialRestService(source).get()
            .getUserBadges(id)
    }
}
