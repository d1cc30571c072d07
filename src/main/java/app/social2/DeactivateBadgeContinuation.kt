/*
 * Mirrors ActivateBadgeContinuation: it keeps a source and badge id, and invoke() calls
 * deactivateBadge(id) on the social REST service, returning a BadgeDetailsDto response.
 */
package app.social2

import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto
import retrofit2.Response

public class DeactivateBadgeContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<BadgeDetailsDto> {
        return getSocialRestService(source).get()
            .deactivateBadge(id)
    }
}
