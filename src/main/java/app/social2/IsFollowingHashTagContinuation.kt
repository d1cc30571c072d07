/*
 * The name suggests a yes/no check, but invoke() calls getHashtagFollowing(id) and returns a full
 * HashTagDetailsDto response, passing the stored id through unchanged.
 */
package app.social2

import com.bralator.melmeno.social.dto.HashTagDetailsDto
import retrofit2.Response

public class IsFollowingHashTagContinuation(source: SocialRemoteDataSource, id: String) {
    private val source: SocialRemoteDataSource

    private val id: String

    init {
        this.source = source
        this.id = id
    }

    public suspend operator fun invoke(): Response<HashTagDetailsDto> {
        return getSocialRestService(source).get()
            .getHashtagFollowing(id)
    }
}
