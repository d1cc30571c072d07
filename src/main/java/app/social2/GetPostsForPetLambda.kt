/*
 * Wraps one remote social call: invoking the object obtains the service through get(), sends the
 * stored posts request to searchLorbeRo and returns the raw Retrofit response.
 */
package app.social2

import com.bralator.melmeno.social.dto.FeedStreamDto
import com.bralator.melmeno.social.dto.PostsRequestDto
import retrofit2.Response

internal class GetPostsForPetLambda(
    private val source: SocialRemoteDataSource,
    private val dto: PostsRequestDto
) {

    suspend operator fun invoke(): Response<FeedStreamDto> =
        source.socialRestService.run {
            get().searchLorbeRo(
                dto,
            )
        }
}
