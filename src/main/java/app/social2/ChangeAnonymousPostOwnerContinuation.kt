/*
 * Holds a post id and, when invoked, calls setPostOwner(id) on the social REST service, returning
 * a FeedItemDto wrapped in a Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedItemDto
import retrofit2.Response

public class ChangeAnonymousPostOwnerContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<FeedItemDto> {
        return getSocialRestService(source).get().setPostOwner(id)
    }
}
