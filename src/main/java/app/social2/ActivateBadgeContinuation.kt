/*
 * Holds a data source and badge id so that a later invoke() call sends activateBadge(id) through
 * the social REST service.
 */
package app.social2

import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto
import retrofit2.Response

public class ActivateBadgeContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    /**
     * Each call repeats the service lookup and the activateBadge call, and no result is kept
     * between calls.
     */
    public suspend operator fun invoke(): Response<BadgeDetailsDto> {
        return getSocialRestService(source).get()
            .activateBadge(id)
    }
}
