/*
 * Declares what a social feed view exposes. It offers LiveData streams for feed items, post
 * details, abuse tickets, failed likes and dislikes, liked-user requests, navigation, messages,
 * loading and player commands. It also offers calls that reload or release the feed, report abuse,
 * select a tab and update counts.
 */
package social;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.dto.AbuseTicket;
import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import app.feed2.FeedEventListener;
import base.BaseView;

/**
 * Each stream's method name, not its payload type, tells what it carries; observeDeleteConfirmation,
 * for instance, emits ScrollCommand values.
 */
public interface SocialView extends BaseView, FeedEventListener {
   /**
    * ScrollToTop also types getShowLoadingCommand, and HideKeyboard types both
    * observeShimmerHiding and getHideLoadingCommand, so the shimmer and loading streams cannot be
    * told apart by payload.
    */
   LiveData<ViewCommand.ScrollToTop> observeShimmerShowing();

   LiveData<PostDetailsDto> observePostDetails();

   LiveData<ViewCommand.ItemSelectedCommand> observeRemovedItems();

   LiveData<ViewCommand.IdentifiedValue<FeedItemDto>> observeInsertedItems();

   LiveData<AbuseTicket> observeAbuseTicket();

   LiveData<ViewCommand.HideKeyboard> observeShimmerHiding();

   LiveData<ViewCommand.ResIdCommand> observeListVisibilityCommand();

   LiveData<ViewCommand.ScrollCommand> observeDeleteConfirmation();

   LiveData<ViewCommand.ResIdCommand> observeEmptyVisibilityCommand();

   LiveData<ViewCommand.PostSelectCommand> observeRefreshedItems();

   LiveData<String> observeFailedLikes();

   LiveData<ViewCommand.ViewIdRef> observePopupMenuCommand();

   LiveData<ViewCommand.ScrollCommand> observeScrollCommand();

   /**
    * This is the third stream typed ScrollCommand, after observeDeleteConfirmation and
    * observeScrollCommand.
    */
   LiveData<ViewCommand.ScrollCommand> observeClearCommand();

   LiveData<List<FeedItemDto>> observeFeedList();

   LiveData<String> observeFailedDislikes();

   LiveData<String> observeLikedUsersRequests();

   LiveData<ViewCommand.NavigateCommand> getNavigationCommand();

   LiveData<ViewCommand.ShowMessageCommand> getMessageCommand();

   /** Toasts whose count is a string resource id. */
   LiveData<ViewCommand.SetCountCommand> getCountMessageCommand();

   LiveData<ViewCommand.ScrollToTop> getShowLoadingCommand();

   LiveData<ViewCommand.HideKeyboard> getHideLoadingCommand();

   LiveData<ViewCommand.DismissAll> getStopPlayerCommand();

   void reloadFeed();

   void reportAbuse(AbuseTicket ticket);

   void selectTab(int tabId);

   /**
    * Argument order is likes, then comments; swapping them still compiles.
    */
   void updateCounts(int likesCount, int commentsCount);

   void releaseFeed();
}
