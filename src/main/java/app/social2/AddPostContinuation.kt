/*
 * Stores a data source and a NewPostDto, and invoke() sends createPost(dto) through
 * getSocialRestService, the same call AddPostAnonymousContinuation makes through the anonymous
 * service.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.NewPostDto
import retrofit2.Response

public class AddPostContinuation(source: SocialRemoteDataSource, dto: NewPostDto) {
    private val source: SocialRemoteDataSource

    private val dto: NewPostDto

    init {
        this.source = source
        this.dto = dto
    }

    public suspend operator fun invoke(): Response<FeedItemDto> {
        return getSocialRestService(source).get().createPost(dto)
    }
}
