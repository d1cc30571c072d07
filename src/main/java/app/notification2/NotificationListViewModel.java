/*
 * Defines what a notification list screen reads from and calls on its view model. The model
 * publishes the item list, removed positions, loading state, empty-view and error-header settings
 * as LiveData, plus one-shot commands for navigation, progress and snackbars. The screen drives it
 * through reload, retry, the tab and title setters and openSettings. Through its parent interfaces
 * it also answers section and item clicks, refresh requests and badge dialog callbacks.
 */
package app.notification2;

import androidx.lifecycle.LiveData;

import app.dialog.BadgeDialogCallback;

import app.notification.model.NotificationItem;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

import notifications2.NotificationClickListener;

import notifications2.SectionClickListener;

public interface NotificationListViewModel extends BaseView, SectionClickListener, NotificationClickListener, Refreshable, BadgeDialogCallback {
    LiveData<Integer> getRemovedIndex();

    LiveData<List<NotificationItem>> getItems();

    LiveData<ViewCommand.SetText> getEmptyViewTitle();

    LiveData<ViewCommand.UpdateItem> getEvents();

    LiveData<ViewCommand.SetVisibility> getEmptyViewVisibility();

    LiveData<ViewCommand.SetText> getErrorTexts();

    LiveData<Integer> getEmptyViewIcon();

    LiveData<Boolean> isLoading();

    LiveData<ViewCommand.SetVisibility> getErrorHeaderVisibility();

    LiveData<ViewCommand.ShowProgress> getResetCommands();

    void reload();

    void retry();

    void selectTab(HomeTab homeTab);

    void setTabIndex(int i);

    void setTitle(String str);

    /** The destinations the view model navigates to (BaseViewModel). */
    LiveData<ViewCommand.NavigateCommand> getNavigateCommands();

    LiveData<ViewCommand.ShowNavItemCommand> getResourceSnackbarEvents();

    /** Opens the notification settings. */
    void openSettings();
}
