package app.likedposts;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.userlist.UserActionListener;

import java.util.List;

import base.BaseView;

/**
 * Screen contract: liked posts, close and navigation commands flow through LiveData;
 * openUserProfile takes the user's id.
 */
public interface UserLikedPostListView extends BaseView, UserActionListener {
    LiveData<List<UserDetailsDto>> getLikedPosts();

    LiveData<ViewCommand.CloseScreen> getCloseCommands();

    LiveData<ViewCommand.NavigateCommand> getUserCommands();

    void openUserProfile(String userId);

    void refresh();
}
