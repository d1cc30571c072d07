/*
 * Wraps the social backend endpoints (posts, comments, likes, follows, badges, searches, surveys)
 * as suspend functions that each return an ApiResult. Every method first moves to a dispatcher
 * from the injected CoroutineDispatchers with withContext, then hands backendRequestHandler.call a
 * lambda that gets one of two Lazy services and calls a single endpoint. Signed-in actions go
 * through SocialApi; anonymous post creation and the lost-pet feed go through NewPostApi. The
 * class holds no state beyond its four constructor dependencies, so its methods do not depend on
 * each other's call order. Two top-level functions at the end hand out the Lazy service holders.
 */
package app.social2

import api.BackendRequestHandler
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.auth.dto.UserProfileInfoDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.CommentDto
import com.bralator.melmeno.social.dto.DiscoverRequestDto
import com.bralator.melmeno.social.dto.EditPostDto
import com.bralator.melmeno.social.dto.EndSearchDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.FeedRequestDto
import com.bralator.melmeno.social.dto.FeedStreamDto
import com.bralator.melmeno.social.dto.FollowCountDetailsDto
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.HashTagRequestDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionRequestDto
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.dto.PostsRequestDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.dto.UserPostsRequestDto
import com.bralator.melmeno.subscribers.FollowingDetailsDto
import com.bralator.melmeno.user_list.UserFollowersResponseDto
import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto
import kotlinx.coroutines.withContext
import social.api.NewPostApi
import social.api.SocialApi
import dagger.Lazy

/**
 * The two service holders are public vals because the top-level functions below read them; the
 * request handler and dispatchers stay private. Each holder is a dagger.Lazy, so the service
 * inside it is created on its first get() and the same instance is returned after that.
 */
class SocialRemoteDataSource(
    val socialRestService: Lazy<SocialApi>,
    val socialAnonymousRestService: Lazy<NewPostApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * withContext suspends the caller until the block finishes and returns the block's value, so
     * the ApiResult from backendRequestHandler.call is the method's result; this one runs on the
     * computation dispatcher.
     */
    suspend fun activateBadge(id: String): ApiResult<BadgeDetailsDto> =
        withContext(dispatchers.computation()) {
            // Lazy.get() is called inside the call lambda, so the service is fetched each time a
            // request runs, not when this class is built. The same pattern repeats in every
            // method.
            backendRequestHandler.call { socialRestService.get().activateBadge(id) }
        }
    
    /**
     * The post id comes first and the comment body second, the same order SocialApi.addComment
     * takes; the reply is the stored comment's details.
     */
    suspend fun addComment(id: String, dto: CommentDto): ApiResult<CommentDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().addComment(id, dto) }
        }
    
    /**
     * The signed-in counterpart of addPostAnonymous: it takes the same NewPostDto and returns the
     * same FeedItemDto, but it goes through SocialApi on the computation dispatcher.
     */
    suspend fun addPost(dto: NewPostDto): ApiResult<FeedItemDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().createPost(dto) }
        }
    
    /**
     * Unlike addPost, this runs on the io dispatcher and calls createPost on NewPostApi instead of
     * SocialApi.
     */
    suspend fun addPostAnonymous(dto: NewPostDto): ApiResult<FeedItemDto> =
        withContext(dispatchers.io()) {
            backendRequestHandler.call { socialAnonymousRestService.get().createPost(dto) }
        }
    
    /**
     * This is the follow-up to addPostAnonymous. It takes the id of a post created anonymously and
     * hands it to the signed-in user through SocialApi (NewPostApi has no setPostOwner), on io.
     */
    suspend fun changeTheOwnerOfThePostCreatedByAnonymous(id: String): ApiResult<FeedItemDto> =
        withContext(dispatchers.io()) {
            backendRequestHandler.call {
                socialRestService.get()
                    .setPostOwner(id)
            }
        }
    
    /**
     * Mirrors activateBadge: same id argument, same BadgeDetailsDto reply, only the endpoint
     * differs.
     */
    suspend fun deactivateBadge(id: String): ApiResult<BadgeDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().deactivateBadge(id) }
        }
    
    /**
     * Both ids are Strings and are forwarded in the order postId, commentId, so a caller that
     * swaps them still compiles.
     */
    suspend fun deleteComment(postId: String, commentId: String): ApiResult<Unit> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().deleteComment(postId, commentId) }
        }
    
    /**
     * The result carries Unit, so a successful deletion returns no post data.
     */
    suspend fun deletePost(id: String): ApiResult<Unit> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().deletePost(id) }
        }
    
    /**
     * Takes the same (postId, commentId) pair as likeComment and returns the updated comment
     * details.
     */
    suspend fun dislikeComment(postId: String, commentId: String): ApiResult<CommentDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().dislikeComment(postId, commentId) }
        }
    
    /**
     * Returns the post as a FeedItemDto after the dislike is applied, the same type that likePost
     * returns.
     */
    suspend fun dislikePost(id: String): ApiResult<FeedItemDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().dislikePost(id) }
        }
    
    /**
     * Here the comment id comes last, after the body, unlike deleteComment, likeComment and
     * dislikeComment, where it comes second; all three arguments go to the service in the order
     * received.
     */
    suspend fun editComment(postId: String, dto: CommentDto, commentId: String): ApiResult<CommentDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call {
                socialRestService.get().editComment(
                    postId,
                    dto,
                    commentId
                )
            }
        }
    
    /**
     * Edits take an EditPostDto, a different type from the NewPostDto used to create posts.
     */
    suspend fun editPost(id: String, dto: EditPostDto): ApiResult<FeedItemDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().editPost(id, dto) }
        }
    
    /**
     * Maps to SocialApi.endPostSearch, with the post id and an EndSearchDto, and returns the
     * resulting post.
     */
    suspend fun endSearch(id: String, dto: EndSearchDto): ApiResult<FeedItemDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().endPostSearch(id, dto) }
        }
    
    /**
     * Returns a HashTagSearchResultDto; unFollowHashTag returns the same type, so callers can
     * treat both replies alike.
     */
    suspend fun followHashTag(id: String): ApiResult<HashTagSearchResultDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().followHashtag(id) }
        }
    
    /**
     * Paired with unFollowPet; both return PetSearchResultDto.
     */
    suspend fun followPet(id: String): ApiResult<PetSearchResultDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().followPet(id) }
        }
    
    /**
     * Paired with unFollowUser; both return UserProfileInfoDto.
     */
    suspend fun followUser(id: String): ApiResult<UserProfileInfoDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().followUser(id) }
        }
    
    /**
     * Calls SocialApi.discoverPosts; it returns a FeedStreamDto like getFeed, getLostPets and both
     * post searches.
     */
    suspend fun getDiscover(dto: DiscoverRequestDto): ApiResult<FeedStreamDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().discoverPosts(dto) }
        }
    
    /**
     * The request DTO goes to SocialApi.getFeed unchanged.
     */
    suspend fun getFeed(dto: FeedRequestDto): ApiResult<FeedStreamDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().getFeed(dto) }
        }
    
    /**
     * Hashtags, pets and users followed by the given id come from three separate endpoints, but
     * all three return FollowingDetailsDto.
     */
    suspend fun getFollowingHashTags(id: String): ApiResult<FollowingDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().getFollowedHashtags(id) }
        }
    
    /**
     * Same reply type as getFollowingHashTags, from SocialApi.getFollowedPets.
     */
    suspend fun getFollowingPets(id: String): ApiResult<FollowingDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().getFollowedPets(id) }
        }
    
    /**
     * Same reply type as getFollowingHashTags, from SocialApi.getFollowedUsers.
     */
    suspend fun getFollowingUsers(id: String): ApiResult<FollowingDetailsDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().getFollowedUsers(id) }
        }
    
    /**
     * Runs on the io dispatcher; the likes endpoint is served by SocialApi.
     */
    suspend fun getLikedPostUserList(id: String): ApiResult<ListOfDtos<UserDetailsDto>> =
        withContext(dispatchers.io()) {
            backendRequestHandler.call { socialRestService.get().getPostLikes(id) }
        }
    
    /** Also a guest's list (the found-pet flow), so it goes as anonymous posting does. */
    suspend fun getLostPets(dto: FeedRequestDto): ApiResult<FeedStreamDto> =
        withContext(dispatchers.computation()) {
            // Takes the same FeedRequestDto as getFeed but calls NewPostApi.getLostPetsFeed, and
            // it stays on the computation dispatcher, unlike addPostAnonymous.
            backendRequestHandler.call { socialAnonymousRestService.get().getLostPetsFeed(dto) }
        }
    
    /**
     * One of the few reads that runs on the io dispatcher; getPostComments, for the same post id,
     * runs on computation.
     */
    suspend fun getPost(id: String): ApiResult<FeedItemDto> =
        withContext(dispatchers.io()) {
            backendRequestHandler.call { socialRestService.get().getPost(id) }
        }
    
    /**
     * The comments arrive wrapped in ListOfDtos, not as a plain list.
     */
    suspend fun getPostComments(id: String): ApiResult<ListOfDtos<CommentDetailsDto>> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().getComments(id) }
        }
    
    suspend fun getPostsForPet(dto: PostsRequestDto): ApiResult<FeedStreamDto> =
        withContext(dispatchers.computation()) {
            // Pet posts are fetched through SocialApi.searchLorbeRo with a PostsRequestDto.
            backendRequestHandler.call { socialRestService.get().searchLorbeRo(dto) }
        }
    
    suspend fun getPostsForUser(dto: UserPostsRequestDto): ApiResult<FeedStreamDto> =
        withContext(dispatchers.computation()) {
            // User posts take a UserPostsRequestDto and go to searchUserPosts.
            backendRequestHandler.call { socialRestService.get().searchUserPosts(dto) }
        }
    
    suspend fun getSocialCounters(id: String): ApiResult<FollowCountDetailsDto> =
        withContext(dispatchers.computation()) {
            // The counters come from SocialApi.getFollowCount as a FollowCountDetailsDto.
            backendRequestHandler.call { socialRestService.get().getFollowCount(id) }
        }
    
    suspend fun getUserBadgeList(id: String): ApiResult<ListOfDtos<BadgeDetailsDto>> =
        withContext(dispatchers.computation()) {
            // Lists the badges of the given id inside ListOfDtos; activateBadge and
            // deactivateBadge return single entries of the same BadgeDetailsDto type.
            backendRequestHandler.call { socialRestService.get().getUserBadges(id) }
        }
    
    suspend fun getUserFollowers(id: String): ApiResult<UserFollowersResponseDto> =
        withContext(dispatchers.computation()) {
            // Followers come back as a UserFollowersResponseDto, not the ListOfDtos wrapper used
            // by the other list calls.
            backendRequestHandler.call { socialRestService.get().getFollowers(id) }
        }
    
    suspend fun ignoreBanner(id: String): ApiResult<Unit> =
        withContext(dispatchers.computation()) {
            // Only the banner id is sent, and the reply carries Unit.
            backendRequestHandler.call { socialRestService.get().ignoreBanner(id) }
        }
    
    suspend fun isFollowingHashTag(id: String): ApiResult<HashTagDetailsDto> =
        withContext(dispatchers.computation()) {
            // Despite the "is" name, this returns a HashTagDetailsDto from getHashtagFollowing,
            // not a Boolean.
            backendRequestHandler.call { socialRestService.get().getHashtagFollowing(id) }
        }
    
    suspend fun likeComment(postId: String, commentId: String): ApiResult<CommentDetailsDto> =
        withContext(dispatchers.computation()) {
            // Returns the comment details after the like, the same type as dislikeComment.
            backendRequestHandler.call { socialRestService.get().likeComment(postId, commentId) }
        }
    
    suspend fun likePost(id: String): ApiResult<FeedItemDto> =
        withContext(dispatchers.computation()) {
            // Returns the updated post as a FeedItemDto.
            backendRequestHandler.call { socialRestService.get().likePost(id) }
        }
    
    suspend fun searchHashTags(dto: HashTagRequestDto): ApiResult<ListOfDtos<HashTagDetailsDto>> =
        withContext(dispatchers.computation()) {
            // Hashtag matches come back wrapped in ListOfDtos.
            backendRequestHandler.call { socialRestService.get().searchHashtags(dto) }
        }
    
    suspend fun searchMentions(dto: MentionRequestDto): ApiResult<ListOfDtos<MentionDetailsDto>> =
        withContext(dispatchers.computation()) {
            // Mention matches come back as ListOfDtos of MentionDetailsDto.
            backendRequestHandler.call { socialRestService.get().searchMentions(dto) }
        }
    
    suspend fun unFollowHashTag(id: String): ApiResult<HashTagSearchResultDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().unfollowHashtag(id) }
        }
    
    suspend fun unFollowPet(id: String): ApiResult<PetSearchResultDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().unfollowPet(id) }
        }
    
    suspend fun unFollowUser(id: String): ApiResult<UserProfileInfoDto> =
        withContext(dispatchers.computation()) {
            backendRequestHandler.call { socialRestService.get().unfollowUser(id) }
        }
    
    /**
     * Both ids are Strings, so a swapped order at the service call still compiles into a vote for
     * the wrong survey or option: the survey id comes first.
     */
    suspend fun voteSurvey(
        surveyId: String,
        optionId: String
    ): ApiResult<Unit> = withContext(dispatchers.computation()) {
        backendRequestHandler.call {
            socialRestService.get().submitSurvey(
                surveyId,
                optionId
            )
        }
    }
    
}

/** The request blocks of app.social2's *Continuation and *Coroutine classes reach the services here. */
fun getSocialRestService(source: SocialRemoteDataSource) = source.socialRestService

/**
 * Like getSocialRestService, this returns the Lazy holder itself, not a service; the NewPostApi
 * instance is created only when get() is called on it.
 */
fun getSocialAnonymousRestService(source: SocialRemoteDataSource) = source.socialAnonymousRestService
