/*
 * Defers creating a post through the anonymous social service: invoke() passes the stored
 * NewPostDto to createPost on the service from getSocialAnonymousRestService, unlike
 * AddPostContinuation, which uses getSocialRestService.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.NewPostDto
import retrofit2.Response

public class AddPostAnonymousContinuation(source: SocialRemoteDataSource, dto: NewPostDto) {
    private val source: SocialRemoteDataSource

    private val dto: NewPostDto

    init {
        this.source = source
        this.dto = dto
    }

    public suspend operator fun invoke(): Response<FeedItemDto> {
        return getSocialAnonymousRestService(source).get().createPost(dto)
    }
}
