/*
 * Contract between the feed screen and its view model, extending SocialView. LiveData getters
 * expose errors, snackbars, alerts, navigation, sharing and the opened feed item for the screen to
 * observe. The void methods are calls made into the implementer, such as refreshing, paging with
 * loadMore and opening posts or locations.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import social.SocialView;

public interface FeedView extends SocialView {
    void hideRefreshIndicator();

    void scrollToTop();

    LiveData<ViewCommand.ShowError> getFeedError();

    void showRetry();

    void setRefreshing(boolean refreshing);

    void showPostDetails();

    void openFeedItem(FeedItemDto feedItemDto);

    void clearFeed();

    LiveData<ViewCommand.ShowSnackbar> getSnackbar();

    void showUserName(String userName);

    /**
     * A second ShowError stream, kept separate from getFeedError, so the two can be observed
     * independently.
     */
    LiveData<ViewCommand.ShowError> getLoadError();

    void showLikeAnimation();

    LiveData<FeedItemDto> getFeedItem();

    LiveData<ViewCommand.ShowAlert> getAlert();

    void dismiss();

    LiveData<ViewCommand.ShowAlert> getAlertDialog();

    void onRefresh();

    LiveData<ViewCommand.Share> getShareCommand();

    void loadMore();

    LiveData<ViewCommand.Navigate> getNavigateToProfile();

    LiveData<ViewCommand.ShowSnackbar> getMessage();

    void onCreatePostClicked();

    void showPostDetailsScreen(PostDetailsDto postDetailsDto);

    void onBackClicked();

    void openLocation(LocationDto locationDto);
}
