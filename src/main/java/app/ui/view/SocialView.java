package app.ui.view;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import app.ui2.ScreenCommands;

import app.walk.model.WalkLocalDto;
import app.walk.model.WalkLocation;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import ui.calendar.CalendarCommands;

/**
 * Screen contract made of screen, calendar and info-action callbacks plus LiveData streams of
 * commands, loading state and counts.
 */
public interface SocialView extends ScreenCommands, CalendarCommands, InfoActionCallback {

    LiveData<ViewCommand.ShowPopupCommand> observeScrollCommands();

    /**
     * Five streams carry ShowTextCommand and three carry ShowListCommand, so the stream a command
     * arrives on tells them apart, not its type.
     */
    LiveData<ViewCommand.ShowTextCommand> observeNavigationCommands();

    LiveData<ViewCommand.ShowTextCommand> observeRedirectCommands();

    LiveData<ViewCommand.ShowTextCommand> observeToastCommands();

    LiveData<ViewCommand.ShowTextCommand> observeErrorCommands();

    LiveData<ViewCommand.ShowTextCommand> observeMessageCommands();

    LiveData<ViewCommand.ShowListCommand> observeSnackbarCommands();

    LiveData<ViewCommand.ShowListCommand> observeFollowCommands();

    LiveData<ViewCommand.ShowListCommand> observeSheetCommands();

    LiveData<ViewCommand.DismissAll> observeShareCommands();

    LiveData<ViewCommand.DismissAll> observeProfileCommands();

    LiveData<Boolean> observeLoading();

    LiveData<Integer> observeUnreadCount();

    LiveData<Integer> observeBadgeCount();

    void setRefreshing(boolean refreshing);

    void dismissDialog();

    void refresh();

    void reload();

    void showItems(WalkLocalDto walkLocalDto, List<WalkLocation> list);
}
