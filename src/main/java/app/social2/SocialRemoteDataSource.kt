package app.social2

import com.bralator.melmeno.auth.dto.UserProfileInfoDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.DiscoverRequestDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.FeedRequestDto
import com.bralator.melmeno.social.dto.FeedStreamDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.subscribers.FollowingDetailsDto
import javax.inject.Provider
import retrofit2.Response
import social.api.SocialApi

/**
 * Each call asks the provider for the service at request time instead of keeping one instance, so
 * the service is resolved lazily. Responses are passed back without inspection.
 */
class SocialRemoteDataSource(
    private val getSocialRestService: Provider<SocialApi>,
) {

    /**
     * Retrofit does not throw for a non-2xx status on a Response return type, so callers must
     * check isSuccessful. Network failures still surface as exceptions.
     */
    suspend fun followHashTag(id: String): Response<HashTagSearchResultDto> {
        return getSocialRestService.get().followHashtag(id)
    }

    /**
     * The body is Unit, so success is known only from the status code.
     */
    suspend fun voteSurvey(surveyId: String, answer: String): Response<Unit> {
        return getSocialRestService.get().submitSurvey(surveyId, answer)
    }

    suspend fun followPet(id: String): Response<PetSearchResultDto> {
        return getSocialRestService.get().followPet(id)
    }

    suspend fun followUser(id: String): Response<UserProfileInfoDto> {
        return getSocialRestService.get().followUser(id)
    }

    suspend fun getDiscover(request: DiscoverRequestDto): Response<FeedStreamDto> {
        return getSocialRestService.get().discoverPosts(request)
    }

    suspend fun getFeed(request: FeedRequestDto): Response<FeedStreamDto> {
        return getSocialRestService.get().getFeed(request)
    }

    suspend fun getFollowingHashTags(id: String): Response<FollowingDetailsDto> {
        return getSocialRestService.get().getFollowedHashtags(id)
    }

    suspend fun getFollowingPets(id: String): Response<FollowingDetailsDto> {
        return getSocialRestService.get().getFollowedPets(id)
    }

    suspend fun getFollowingUsers(
        id: String,
    ): Response<FollowingDetailsDto> {
        return getSocialRestService.get().getFollowedUsers(id)
    }

    suspend fun getLikedPostUserList(
        id: String,
    ): Response<ListOfDtos<UserDetailsDto>> {
        return getSocialRestService.get().getPostLikes(id)
    }

    /**
     * This takes the same request type as getFeed but calls a separate endpoint.
     */
    suspend fun getLostPets(request: FeedRequestDto): Response<FeedStreamDto> {
        return getSocialRestService.get().getLostPetsFeed(request)
    }

    suspend fun getPost(id: String): Response<FeedItemDto> {
        return getSocialRestService.get().getPost(id)
    }

    suspend fun getPostComments(id: String): Response<ListOfDtos<CommentDetailsDto>> {
        return getSocialRestService.get().getComments(id)
    }
}
