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
 * Each stream's payload type, not its method name, tells what it carries; observeErrorCommand, for
 * instance, emits ScrollCommand values.
 */
public interface SocialView extends BaseView, FeedEventListener {
   LiveData<ViewCommand.ScrollToTop> observeDialogCommand();

   LiveData<PostDetailsDto> observePostDetails();

   LiveData<ViewCommand.ItemSelectedCommand> observeMessageCommand();

   LiveData<ViewCommand.IdentifiedValue<FeedItemDto>> observeFeedCommand();

   LiveData<AbuseTicket> observeAbuseTicket();

   LiveData<ViewCommand.HideKeyboard> observeLoadingCommand();

   LiveData<ViewCommand.ResIdCommand> observeNavigationCommand();

   LiveData<ViewCommand.ScrollCommand> observeErrorCommand();

   LiveData<ViewCommand.ResIdCommand> observeShareCommand();

   LiveData<ViewCommand.PostSelectCommand> observeRefreshCommand();

   LiveData<String> observeSubtitle();

   LiveData<ViewCommand.ViewIdRef> observeToastCommand();

   LiveData<ViewCommand.ScrollCommand> observeScrollCommand();

   LiveData<ViewCommand.ScrollCommand> observeWarningCommand();

   LiveData<List<FeedItemDto>> observeFeedList();

   LiveData<String> observeHeader();

   LiveData<String> observeTitle();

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
    * Both arguments are ints, so swapping likes and comments still compiles; callers must pass
    * likes first.
    */
   void updateCounts(int likesCount, int commentsCount);

   void releaseFeed();
}
