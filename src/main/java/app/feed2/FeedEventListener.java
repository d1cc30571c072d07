/*
 * Declares the callbacks through which feed rows report user actions to whatever hosts the feed.
 * The view holders in this package each receive one implementation and call it from their click
 * handlers instead of navigating themselves. The suggestion rows use the account, pet, hashtag and
 * search callbacks, and post rows pass the listener on to the post view.
 */
package app.feed2;

import android.view.View;

import androidx.annotation.NonNull;

import com.bralator.melmeno.search.results.dto.SearchResultType;
import com.bralator.melmeno.social.dto.AbuseTicket;
import com.bralator.melmeno.social.dto.BannerType;
import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.MentionDetailsDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.dto.UserDetailsDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public interface FeedEventListener {
    void onPostClick(@NonNull PostDetailsDto post);

    void onAccountSelected(@NonNull String accountId, @NonNull String title);

    void onPetSelected(@NonNull String petId);

    /**
     * Suggestion rows call this with the suggestion id minus its first character.
     */
    void onHashtagSelected(@NonNull String hashtag);

    /**
     * Suggestion rows pass USERS, PETS or HASHTAGS here, depending on whether the item is an
     * account, pet or hashtag suggestion. onSearchPreview receives the same pairs.
     */
    void onSearchResultsOpen(@NonNull String id, @NonNull SearchResultType searchResultType);

    void onSearchPreview(@NonNull String id, @NonNull SearchResultType searchResultType);

    void onProfileClick(@NonNull String userId);

    void onCommentsClick(@NonNull String postId);

    void onLikeChanged(@NonNull String postId, boolean liked);

    void onSaveChanged(@NonNull String postId, boolean saved);

    void onImagesClick(@NonNull ArrayList<String> imageUrls, int position);

    void onPostShared(@NonNull PostDetailsDto post);

    void onMoreOptionsClick(@NonNull String postId);

    void onTagClick(@NonNull String tag);

    void onMentionClick(@NonNull MentionDetailsDto mentionDetailsDto);

    void onUserDetailsAction(String userId, String userName, @NonNull UserDetailsDto userDetailsDto);

    void onHashtagClick(@NonNull String hashtag);

    void onPetClick(@NonNull String petId);

    void onCommentEdited(@NonNull String commentId, @NonNull String text);

    void onFeedItemClick(@NonNull FeedItemDto feedItemDto);

    void onUserClick(@NonNull String userId);

    void onBannerClick(@NonNull BannerType bannerType);

    void onLocationSelected(double latitude, double longitude, @NonNull String name);

    /**
     * The anchor arrives as a WeakReference, so get() may return null if the view has already been
     * collected.
     */
    void onReportAbuse(@NonNull AbuseTicket abuseTicket, boolean isPost, WeakReference<View> anchorView);
}
