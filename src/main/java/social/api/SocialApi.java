/*
 * Describes social backend HTTP endpoints as a Retrofit service: feeds and searches, posts with
 * their comments and likes, badges, follow relations, surveys and tag lookups. Every method is a
 * Kotlin suspend function, which Java sees as an extra Continuation parameter and an Object
 * return. Callers therefore run it from a coroutine, and Retrofit resumes the continuation when
 * the call ends. Each result is wrapped in Response, so an HTTP error status arrives as a value to
 * check with isSuccessful, while network failures still throw. Every method requests JSON through
 * the Accept header. Each path starts with a slash, so Retrofit resolves it from the host root of
 * the base URL, not under the base URL's own path.
 */
package social.api;

import com.bralator.melmeno.auth.dto.UserProfileInfoDto;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto;
import com.bralator.melmeno.search.results.dto.PetSearchResultDto;
import com.bralator.melmeno.social.dto.CommentDetailsDto;
import com.bralator.melmeno.social.dto.CommentDto;
import com.bralator.melmeno.social.dto.DiscoverRequestDto;
import com.bralator.melmeno.social.dto.EditPostDto;
import com.bralator.melmeno.social.dto.EndSearchDto;
import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.FeedRequestDto;
import com.bralator.melmeno.social.dto.FeedStreamDto;
import com.bralator.melmeno.social.dto.FollowCountDetailsDto;
import com.bralator.melmeno.social.dto.HashTagDetailsDto;
import com.bralator.melmeno.social.dto.HashTagRequestDto;
import com.bralator.melmeno.social.dto.MentionDetailsDto;
import com.bralator.melmeno.social.dto.MentionRequestDto;
import com.bralator.melmeno.social.dto.NewPostDto;
import com.bralator.melmeno.social.dto.PostsRequestDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.bralator.melmeno.social.dto.UserPostsRequestDto;
import com.bralator.melmeno.subscribers.FollowingDetailsDto;
import com.bralator.melmeno.user_list.UserFollowersResponseDto;
import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface SocialApi {
    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v1/feed")
    Object getFeed(@Body FeedRequestDto discoverRequest, Continuation<? super Response<FeedStreamDto>> continuation);

    /**
     * It takes the same body and response types as getFeed and differs only in the path, so a
     * change to FeedRequestDto affects both calls.
     */
    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v1/feed/lostPets")
    Object getLostPetsFeed(@Body FeedRequestDto discoverRequest, Continuation<? super Response<FeedStreamDto>> continuation);

    /**
     * It takes its own DiscoverRequestDto body but returns the same FeedStreamDto as the feed
     * calls, so all three results share one shape.
     */
    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v1/discover")
    Object discoverPosts(@Body DiscoverRequestDto discoverRequest, Continuation<? super Response<FeedStreamDto>> continuation);

    /**
     * Sends a PostsRequestDto to the pets branch of the v3 posts path. searchUserPosts below
     * differs only in its path and request type.
     */
    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v3/posts/pets")
    Object searchLorbeRo(@Body PostsRequestDto postsRequest, Continuation<? super Response<FeedStreamDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v3/posts/users")
    Object searchUserPosts(@Body UserPostsRequestDto postsRequest, Continuation<? super Response<FeedStreamDto>> continuation);

    /**
     * The bannerId fills the path, and Retrofit URL-encodes it because encoded is not set. A null
     * id makes Retrofit throw before any request is sent.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v1/banners/{bannerId}/ignore")
    Object ignoreBanner(@Path("bannerId") String bannerId, Continuation<? super Response<Unit>> continuation);

    /**
     * Posts a NewPostDto to the v3 posts collection path and answers with a single FeedItemDto.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts")
    Object createPost(@Body NewPostDto postsRequest, Continuation<? super Response<FeedItemDto>> continuation);

    /**
     * Combines a path id with an EndSearchDto body. On a 4xx or 5xx the continuation still resumes
     * normally, with body() null and the payload in errorBody().
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/endSearch")
    Object endPostSearch(@Path(value = "uuid") String postId, @Body EndSearchDto searchRequest,
            Continuation<? super Response<FeedItemDto>> continuation);

    /**
     * getPost and editPost use this same path, and only the HTTP method, DELETE here, differs
     * between the three. The Unit result means success is read from the status alone.
     */
    @Headers({
            "Accept: application/json"
    })
    @DELETE("/social/api/v3/posts/{uuid}")
    Object deletePost(@Path(value = "uuid") String postId, Continuation<? super Response<Unit>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/posts/{uuid}")
    Object getPost(@Path(value = "uuid") String postId, Continuation<? super Response<FeedItemDto>> continuation);

    /**
     * Edits with POST rather than PUT on the item path, sending an EditPostDto alongside the uuid.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}")
    Object editPost(@Path(value = "uuid") String postId, @Body EditPostDto editPostDto,
            Continuation<? super Response<FeedItemDto>> continuation);

    /**
     * Like and dislike are separate bodiless POSTs on sub-paths, and each answers with a
     * FeedItemDto rather than a bare status.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/like")
    Object likePost(@Path(value = "uuid") String postId, Continuation<? super Response<FeedItemDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/dislike")
    Object dislikePost(@Path(value = "uuid") String postId, Continuation<? super Response<FeedItemDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/posts/{postId}/likes")
    Object getPostLikes(@Path(value = "postId") String postId, Continuation<? super Response<ListOfDtos<UserDetailsDto>>> continuation);

    /**
     * Two path values fill one URL. For example, post a1 and comment c9 give
     * /social/api/v3/posts/a1/comments/c9/like.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/comments/{commentId}/like")
    Object likeComment(@Path(value = "uuid") String postId, @Path(value = "commentId") String commentId,
            Continuation<? super Response<CommentDetailsDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/comments/{commentId}/dislike")
    Object dislikeComment(@Path(value = "uuid") String postId, @Path(value = "commentId") String commentId,
            Continuation<? super Response<CommentDetailsDto>> continuation);

    @GET("/social/api/v3/posts/{uuid}/comments")
    @Headers({
            "Accept: application/json"
    })
    Object getComments(@Path(value = "uuid") String postId, Continuation<? super Response<ListOfDtos<CommentDetailsDto>>> continuation);

    /**
     * Sends a CommentDto to the post's comments collection. editComment below reuses the same body
     * type.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/comments")
    Object addComment(@Path(value = "uuid") String postId, @Body CommentDto commentDto,
            Continuation<? super Response<CommentDetailsDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{uuid}/comments/{commentId}")
    Object editComment(@Path(value = "uuid") String postId, @Body CommentDto commentDto,
            @Path(value = "commentId") String commentId,
            Continuation<? super Response<CommentDetailsDto>> continuation);

    /**
     * Needs both ids. The Unit response carries nothing to read, so success is judged from the
     * status.
     */
    @Headers({
            "Accept: application/json"
    })
    @DELETE("/social/api/v3/posts/{uuid}/comments/{commentId}")
    Object deleteComment(@Path(value = "uuid") String postId, @Path(value = "commentId") String commentId,
            Continuation<? super Response<Unit>> continuation);

    /**
     * A POST with only a path id and no body, answered with the post as a FeedItemDto.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/posts/{postId}/owner")
    Object setPostOwner(@Path(value = "postId") String postId,
            Continuation<? super Response<FeedItemDto>> continuation);

    /**
     * The badge list is keyed by user id, while activate and deactivate below are keyed by badge
     * id.
     */
    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v1/badge/u/{userId}")
    Object getUserBadges(@Path(value = "userId") String userId, Continuation<? super Response<ListOfDtos<BadgeDetailsDto>>> continuation);

    /**
     * Deactivate and activate mirror each other on one badge id, and each returns that badge's
     * BadgeDetailsDto.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v1/badge/{badgeId}/deactivate")
    Object deactivateBadge(@Path(value = "badgeId") String badgeId, Continuation<? super Response<BadgeDetailsDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v1/badge/{badgeId}/activate")
    Object activateBadge(@Path(value = "badgeId") String badgeId, Continuation<? super Response<BadgeDetailsDto>> continuation);

    /**
     * Returns only counts. The three following lists below each return a FollowingDetailsDto, for
     * the same user's users, pets or hashtags.
     */
    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/follow/u/{userId}/count")
    Object getFollowCount(@Path(value = "userId") String userId, Continuation<? super Response<FollowCountDetailsDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/follow/u/{userId}/following/users")
    Object getFollowedUsers(@Path(value = "userId") String userId, Continuation<? super Response<FollowingDetailsDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/follow/u/{userId}/following/pets")
    Object getFollowedPets(@Path(value = "userId") String userId, Continuation<? super Response<FollowingDetailsDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/follow/u/{userId}/following/hashtags")
    Object getFollowedHashtags(@Path(value = "userId") String userId, Continuation<? super Response<FollowingDetailsDto>> continuation);

    /**
     * Unlike the follow calls, this path sits under following rather than follow and is keyed by
     * hashtag text. Retrofit percent-encodes that text, so a space becomes %20.
     */
    @Headers({
            "Accept: application/json"
    })
    @GET("/social/api/v3/following/hashtags/{hashtag}")
    Object getHashtagFollowing(@Path(value = "hashtag") String hashtag, Continuation<? super Response<HashTagDetailsDto>> continuation);

    /**
     * The user follow and unfollow calls answer with a UserProfileInfoDto. The pet and hashtag
     * pairs below answer with their own search result types.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/follow/users/{followUserId}/follow")
    Object followUser(@Path(value = "followUserId") String followUserId, Continuation<? super Response<UserProfileInfoDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/follow/users/{followUserId}/unfollow")
    Object unfollowUser(@Path(value = "followUserId") String followUserId, Continuation<? super Response<UserProfileInfoDto>> continuation);

    /**
     * Pet follow state comes back as a PetSearchResultDto, not a profile.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/follow/pets/{followPetId}/follow")
    Object followPet(@Path(value = "followPetId") String followPetId, Continuation<? super Response<PetSearchResultDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/follow/pets/{followPetId}/unfollow")
    Object unfollowPet(@Path(value = "followPetId") String followPetId, Continuation<? super Response<PetSearchResultDto>> continuation);

    /**
     * The hashtag goes into the path as text, so the same percent-encoding as in
     * getHashtagFollowing applies.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/follow/hashtags/{hashtag}/follow")
    Object followHashtag(@Path(value = "hashtag") String hashtag, Continuation<? super Response<HashTagSearchResultDto>> continuation);

    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v3/follow/hashtags/{hashtag}/unfollow")
    Object unfollowHashtag(@Path(value = "hashtag") String hashtag, Continuation<? super Response<HashTagSearchResultDto>> continuation);

    /**
     * Followers come back as a UserFollowersResponseDto, not the FollowingDetailsDto used by the
     * following lists.
     */
    @GET("/social/api//v3/follow/u/{userId}/followers")
    @Headers({
            "Accept: application/json"
    })
    Object getFollowers(@Path(value = "userId") String userId, Continuation<? super Response<UserFollowersResponseDto>> continuation);

    /**
     * Both the survey id and the chosen value go into the path, with no body. For example, id s1
     * and value yes give /social/api/v1/survey/s1/yes.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/social/api/v1/survey/{id}/{value}")
    Object submitSurvey(@Path(value = "id") String id, @Path(value = "value") String value,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Uses PUT so the HashTagRequestDto can be sent as the body, and returns a ListOfDtos of
     * HashTagDetailsDto.
     */
    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v1/tags/search/hashtags")
    Object searchHashtags(@Body HashTagRequestDto requestDto,
            Continuation<? super Response<ListOfDtos<HashTagDetailsDto>>> continuation);

    /**
     * Mirrors searchHashtags for mentions, taking a MentionRequestDto and returning
     * MentionDetailsDto items.
     */
    @Headers({
            "Accept: application/json"
    })
    @PUT("/social/api/v1/tags/search/mentions")
    Object searchMentions(@Body MentionRequestDto requestDto,
            Continuation<? super Response<ListOfDtos<MentionDetailsDto>>> continuation);

}
