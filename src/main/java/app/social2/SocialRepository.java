/*
 * Gives callers one object for both local flags and server calls, and keeps no state beyond its
 * two data sources. Methods that return boolean, String or void go to SocialLocalDataSource and
 * take effect at once on SharedPreferences. Methods that take a Continuation go to
 * SocialRemoteDataSource and follow the Kotlin suspend calling convention. They return either the
 * ApiResult or the suspension marker, and the repository passes that value back unchanged. Each
 * remote-backed method forwards to exactly one remote method, in several cases one with a
 * different name, so the remote call sets which request is made.
 */
package app.social2;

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

import app.core.ApiResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import map.overlay.TagStatus;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRepository {

    /**
     * Serves every Continuation-taking method; no caching, retry or mapping is added around its
     * results.
     */
    private final SocialRemoteDataSource socialRemoteDataSource;
    /**
     * Serves every method that completes without suspending; all state the repository reads lives
     * in SharedPreferences behind this object.
     */
    private final SocialLocalDataSource socialLocalDataSource;

    /**
     * Both arguments are checked for null here, so a partly wired repository fails at construction
     * rather than on its first call.
     */
    public SocialRepository(
            SocialRemoteDataSource socialRemoteDataSource,
            SocialLocalDataSource socialLocalDataSource) {
        Intrinsics.checkNotNullParameter(socialRemoteDataSource, "socialRemoteDataSource");
        Intrinsics.checkNotNullParameter(socialLocalDataSource, "socialLocalDataSource");
        this.socialRemoteDataSource = socialRemoteDataSource;
        this.socialLocalDataSource = socialLocalDataSource;
    }

    /**
     * Sets the three map tooltip flags back to false, the same value their getters return when
     * unset, so each tooltip counts as not closed again. Each setter does its own edit and apply,
     * so the three writes are separate changes, not one atomic update.
     */
    public final void resetPetRangeMapTooltips() {
        socialLocalDataSource.setPetInRangeMapTooltipClosed(false);
        socialLocalDataSource.setPetOutOfRangeMapTooltipClosed(false);
        socialLocalDataSource.setPetInRangeOfOtherUserMapTooltipClosed(false);
    }

    /**
     * A null id is rejected here; clearFoundPetPostId is the path that writes null, which removes
     * the stored key.
     */
    public final void saveFoundPetPostId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        socialLocalDataSource.setFoundPetPostIdCreatedByAnonymous(id);
    }

    /**
     * Maps a tag status to the one tooltip flag it closes; any other TagStatus constant falls to
     * default and changes nothing. For example, OUT_OF_RANGE makes isPetOutOfRangeMapTooltipClosed
     * return true until resetPetRangeMapTooltips or clearLocalData runs.
     */
    public final void updatePetBannerState(TagStatus bannerState) {
        Intrinsics.checkNotNullParameter(bannerState, "bannerState");
        switch (bannerState) {
            case IN_RANGE:
                socialLocalDataSource.setPetInRangeMapTooltipClosed(true);
                break;
            case OUT_OF_RANGE:
                socialLocalDataSource.setPetOutOfRangeMapTooltipClosed(true);
                break;
            case NEAR_ANOTHER_GUARDIAN_OR_PARENT:
                socialLocalDataSource.setPetInRangeOfOtherUserMapTooltipClosed(true);
                break;
            default:
                break;
        }
    }

    /**
     * False when the flag was never set or was wiped by clearLocalData.
     */
    public final boolean hasNewNotificationIndicator() {
        return socialLocalDataSource.isNewNotificationIndicator();
    }

    /**
     * Fetches a single post through the remote getPost call.
     */
    public final Object getFeedItem(String postId, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.getPost(postId, continuation);
    }

    public final Object getComments(String postId, Continuation<? super ApiResult<ListOfDtos<CommentDetailsDto>>> continuation) {
        return socialRemoteDataSource.getPostComments(postId, continuation);
    }


    public final String getFoundPetPostId() {
        return socialLocalDataSource.getFoundPetPostIdCreatedByAnonymous();
    }

    public final Object getPosts(PostsRequestDto postRequestDto, Continuation<? super ApiResult<FeedStreamDto>> continuation) {
        return socialRemoteDataSource.getPostsForPet(postRequestDto, continuation);
    }

    public final Object getUserPosts(UserPostsRequestDto request, Continuation<? super ApiResult<FeedStreamDto>> continuation) {
        return socialRemoteDataSource.getPostsForUser(request, continuation);
    }

    /**
     * The id arrives as videoId and is handed unchanged to the remote getSocialCounters call.
     */
    public final Object getFollowCounts(String videoId, Continuation<? super ApiResult<FollowCountDetailsDto>> continuation) {
        return socialRemoteDataSource.getSocialCounters(videoId, continuation);
    }

    public final Object getBadges(String userId, Continuation<? super ApiResult<ListOfDtos<BadgeDetailsDto>>> continuation) {
        return socialRemoteDataSource.getUserBadgeList(userId, continuation);
    }

    public final Object getFollowers(String userId, Continuation<? super ApiResult<UserFollowersResponseDto>> continuation) {
        return socialRemoteDataSource.getUserFollowers(userId, continuation);
    }

    public final Object dismissBanner(String postId, Continuation<? super ApiResult<Unit>> continuation) {
        return socialRemoteDataSource.ignoreBanner(postId, continuation);
    }

    /**
     * The details come from the remote isFollowingHashTag call.
     */
    public final Object getHashTagDetails(String hashTagId, Continuation<? super ApiResult<HashTagDetailsDto>> continuation) {
        return socialRemoteDataSource.isFollowingHashTag(hashTagId, continuation);
    }

    public final boolean isPetInRangeMapTooltipClosed() {
        return socialLocalDataSource.isPetInRangeMapTooltipClosed();
    }

    public final boolean isPetInRangeOfOtherUserMapTooltipClosed() {
        return socialLocalDataSource.isPetInRangeOfOtherUserMapTooltipClosed();
    }

    public final boolean isPetOutOfRangeMapTooltipClosed() {
        return socialLocalDataSource.isPetOutOfRangeMapTooltipClosed();
    }

    public final Object likeComment(String postId, String commentId, Continuation<? super ApiResult<CommentDetailsDto>> continuation) {
        return socialRemoteDataSource.likeComment(postId, commentId, continuation);
    }

    /**
     * Unlike getFeedItem, which uses the remote getPost, this goes through likePost. Both yield
     * ApiResult<FeedItemDto>, so the result type does not tell them apart.
     */
    public final Object getPost(String postId, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.likePost(postId, continuation);
    }

    /**
     * Writing null removes the key, so getFoundPetPostId returns null afterwards.
     */
    public final void clearFoundPetPostId() {
        socialLocalDataSource.setFoundPetPostIdCreatedByAnonymous(null);
    }

    public final Object getHashTags(HashTagRequestDto body, Continuation<? super ApiResult<ListOfDtos<HashTagDetailsDto>>> continuation) {
        return socialRemoteDataSource.searchHashTags(body, continuation);
    }

    public final Object getMentions(MentionRequestDto body, Continuation<? super ApiResult<ListOfDtos<MentionDetailsDto>>> continuation) {
        return socialRemoteDataSource.searchMentions(body, continuation);
    }

    public final void setLocalFeedBannerDismissed(boolean isDismissed) {
        socialLocalDataSource.setLocalFeedBannerDismissed(isDismissed);
    }

    public final void setNewNotificationIndicator(boolean value) {
        socialLocalDataSource.setNewNotificationIndicator(value);
    }

    /**
     * Writes true; in this class, clearLocalData is the call that removes the flag again.
     */
    public final void markVideoIntroDisplayed() {
        socialLocalDataSource.setVideoIntroDisplayed(true);
    }

    /**
     * Goes through the remote unFollowHashTag, whereas lookupHashTags, with the same signature,
     * goes through followHashTag, so the two are not interchangeable.
     */
    public final Object searchHashTags(String hashTagId, Continuation<? super ApiResult<HashTagSearchResultDto>> continuation) {
        return socialRemoteDataSource.unFollowHashTag(hashTagId, continuation);
    }

    /**
     * Goes through unFollowPet, whereas lookupPets with the same signature goes through followPet.
     */
    public final Object searchPets(String petId, Continuation<? super ApiResult<PetSearchResultDto>> continuation) {
        return socialRemoteDataSource.unFollowPet(petId, continuation);
    }

    public final Object activateBadge(String badgeId, Continuation<? super ApiResult<BadgeDetailsDto>> continuation) {
        return socialRemoteDataSource.activateBadge(badgeId, continuation);
    }

    /**
     * Goes through unFollowUser, whereas lookupUserProfile with the same signature goes through
     * followUser.
     */
    public final Object getUserProfile(String userId, Continuation<? super ApiResult<UserProfileInfoDto>> continuation) {
        return socialRemoteDataSource.unFollowUser(userId, continuation);
    }

    /**
     * Uses the remote addPostAnonymous, while submitPost uses addPost; both take a NewPostDto and
     * yield a FeedItemDto.
     */
    public final Object createPost(NewPostDto postDto, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.addPostAnonymous(postDto, continuation);
    }

    /**
     * postId and feedbackMessage are passed in that order to the remote voteSurvey call.
     */
    public final Object reportPost(String postId, String feedbackMessage, Continuation<? super ApiResult<Unit>> continuation) {
        return socialRemoteDataSource.voteSurvey(postId, feedbackMessage, continuation);
    }

    public final Object addComment(String postId, CommentDto commentDto, Continuation<? super ApiResult<CommentDetailsDto>> continuation) {
        return socialRemoteDataSource.addComment(postId, commentDto, continuation);
    }

    public final Object submitPost(NewPostDto postDto, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.addPost(postDto, continuation);
    }

    /**
     * Sends the id to changeTheOwnerOfThePostCreatedByAnonymous, not to a plain fetch.
     */
    public final Object getPostById(String postId, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.changeTheOwnerOfThePostCreatedByAnonymous(postId, continuation);
    }

    /**
     * Wipes every stored flag and the saved post id in one apply; afterwards the boolean getters
     * return false and getFoundPetPostId returns null.
     */
    public final void clearLocalData() {
        socialLocalDataSource.clearAll();
    }

    /**
     * Calls the remote deactivateBadge, while activateBadge calls activateBadge; both return
     * BadgeDetailsDto.
     */
    public final Object getBadge(String badgeId, Continuation<? super ApiResult<BadgeDetailsDto>> continuation) {
        return socialRemoteDataSource.deactivateBadge(badgeId, continuation);
    }

    public final Object deleteComment(String postId, String commentId, Continuation<? super ApiResult<Unit>> continuation) {
        return socialRemoteDataSource.deleteComment(postId, commentId, continuation);
    }

    public final Object deleteFeedItem(String postId, Continuation<? super ApiResult<Unit>> continuation) {
        return socialRemoteDataSource.deletePost(postId, continuation);
    }

    public final Object dislikeComment(String postId, String commentId, Continuation<? super ApiResult<CommentDetailsDto>> continuation) {
        return socialRemoteDataSource.dislikeComment(postId, commentId, continuation);
    }

    public final Object dislikePost(String postId, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.dislikePost(postId, continuation);
    }

    /**
     * The argument order differs from the other comment methods: commentDto comes before commentId
     * here, while likeComment and deleteComment take postId and then commentId.
     */
    public final Object editComment(String postId, CommentDto commentDto, String commentId, Continuation<? super ApiResult<CommentDetailsDto>> continuation) {
        return socialRemoteDataSource.editComment(postId, commentDto, commentId, continuation);
    }

    public final Object editPost(String postId, EditPostDto editPostDto, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.editPost(postId, editPostDto, continuation);
    }

    /**
     * Forwards to the remote endSearch with the post id and the EndSearchDto.
     */
    public final Object finishSearch(String postId, EndSearchDto endSearchDto, Continuation<? super ApiResult<FeedItemDto>> continuation) {
        return socialRemoteDataSource.endSearch(postId, endSearchDto, continuation);
    }

    public final Object lookupHashTags(String hashTagId, Continuation<? super ApiResult<HashTagSearchResultDto>> continuation) {
        return socialRemoteDataSource.followHashTag(hashTagId, continuation);
    }

    public final Object lookupPets(String petId, Continuation<? super ApiResult<PetSearchResultDto>> continuation) {
        return socialRemoteDataSource.followPet(petId, continuation);
    }

    public final Object lookupUserProfile(String userId, Continuation<? super ApiResult<UserProfileInfoDto>> continuation) {
        return socialRemoteDataSource.followUser(userId, continuation);
    }

    public final Object discoverPosts(DiscoverRequestDto discoverRequestDto, Continuation<? super ApiResult<FeedStreamDto>> continuation) {
        return socialRemoteDataSource.getDiscover(discoverRequestDto, continuation);
    }

    public final Object getFeed(FeedRequestDto feedRequestDto, Continuation<? super ApiResult<FeedStreamDto>> continuation) {
        return socialRemoteDataSource.getFeed(feedRequestDto, continuation);
    }

    /**
     * This method and the next two all take a user id and return FollowingDetailsDto, reaching the
     * remote hashtag, pet and user following lists in that order.
     */
    public final Object getFollowing(String userId, Continuation<? super ApiResult<FollowingDetailsDto>> continuation) {
        return socialRemoteDataSource.getFollowingHashTags(userId, continuation);
    }

    public final Object getFollowingDetails(String userId, Continuation<? super ApiResult<FollowingDetailsDto>> continuation) {
        return socialRemoteDataSource.getFollowingPets(userId, continuation);
    }

    public final Object getFollowingStatus(String userId, Continuation<? super ApiResult<FollowingDetailsDto>> continuation) {
        return socialRemoteDataSource.getFollowingUsers(userId, continuation);
    }

    /**
     * Takes a post id, not a user id, and returns the users from the remote getLikedPostUserList.
     */
    public final Object getFollowingUsers(String postId, Continuation<? super ApiResult<ListOfDtos<UserDetailsDto>>> continuation) {
        return socialRemoteDataSource.getLikedPostUserList(postId, continuation);
    }

    public final boolean isLocalFeedBannerDismissed() {
        return socialLocalDataSource.isLocalFeedBannerDismissed();
    }

    /**
     * Sends the same FeedRequestDto type as getFeed, but to the remote getLostPets instead of
     * getFeed.
     */
    public final Object getFeedPage(FeedRequestDto feedRequestDto, Continuation<? super ApiResult<FeedStreamDto>> continuation) {
        return socialRemoteDataSource.getLostPets(feedRequestDto, continuation);
    }
}
