/*
 * Declares the home screen's contract: LiveData for toolbar commands, the notification, badge and
 * unread counts, loading and the selected HomeTab, plus calls for refresh, search, screen shown or
 * closed, and tab selection by pager position. It also extends the toolbar's callback interface.
 */
package home;

import androidx.lifecycle.LiveData;

import app.notification2.HomeTab;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface HomeView extends BaseView, Toolbar.ToolbarCallback {
    LiveData<ViewCommand.SetProgressCommand> observeToolbarCommands();

    LiveData<Integer> observeNotificationCount();

    LiveData<Integer> observeBadgeCount();

    LiveData<Integer> observeUnreadCount();

    LiveData<Boolean> observeLoading();

    void refresh();

    void openSearch();

    void onScreenShown();

    void onScreenClosed();

    LiveData<HomeTab> observeSelectedTab();


    void setSelectedTab(int position);

    /** A list of the pager is being scrolled: the pages stop swiping until refresh. */
    void hideBackButton();
}
