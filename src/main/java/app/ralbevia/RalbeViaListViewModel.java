package app.ralbevia;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import app.pet.holder.FeedListener;

/**
 * The lost pets nearby list (RalbeViaListFragment): the feed of lost-pet posts around the user, the
 * post to open when an item is tapped, and the command that empties the list before a refresh.
 */
public interface RalbeViaListViewModel extends FeedListener {
    LiveData<List<FeedItemDto>> getFeedItems();

    LiveData<PostDetailsDto> getPostDetails();

    LiveData<ViewCommand.DismissAll> getNavigationCommands();

    /** The screen is shown: loads the list unless it is already loaded. */
    default void onActive() {
    }

    void refresh();
}
