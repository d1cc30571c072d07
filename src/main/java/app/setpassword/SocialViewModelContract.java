package app.setpassword;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

/**
 * Contract between a social screen and its view model. The LiveData getters carry ViewCommand
 * subtypes to the view, and the void methods carry user actions back.
 */
public interface SocialViewModelContract {
    LiveData<ViewCommand.ShowMessageCommand> getDialogCommands();

    void openUrl(String url);

    void retry();

    LiveData<Integer> getUnreadCount();

    LiveData<ViewCommand.SetEnabledCommand> getPermissionCommands();

    void openUserProfile(String userId);

    LiveData<ViewCommand.NavigateBack> getLoadingCommands();

    LiveData<ViewCommand.HideKeyboard> getRefreshCommands();

    LiveData<ViewCommand.ScrollToTop> getSmoothScroll();

    void dismissDialog();

    void setLoading(boolean isLoading);

    LiveData<ViewCommand.DismissAll> getErrorCommands();

    void openWalkDetail(String walkId);

    LiveData<ViewCommand.ShowListCommand> getToastCommands();

    LiveData<ViewCommand.ScrollToTop> getScrollCommands();

    LiveData<ViewCommand.SetCountCommand> getNavigationCommands();

    LiveData<ViewCommand.ShowListCommand> getSnackbarCommands();
}
