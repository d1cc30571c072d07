/*
 * Unfollows a hashtag by its text and returns the hashtag's search-result entry inside a Retrofit
 * Response.
 */
package app.social2

import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import retrofit2.Response

class UnFollowHashTagCoroutine(
    private val source: SocialRemoteDataSource,
    private val hashTag: String
) {
    suspend operator fun invoke(): Response<HashTagSearchResultDto> =
        source.socialRestService.get().unfollowHashtag(hashTag)
}
