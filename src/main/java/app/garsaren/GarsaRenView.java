package app.garsaren;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

/**
 * The outputs are LiveData, so a new or re-activated observer gets the latest value again. That
 * includes toast, dialog and navigation commands.
 */
public interface GarsaRenView extends BaseView, Toolbar.ToolbarCallback {

    LiveData<Boolean> observeLoading();

    LiveData<ViewCommand.ResIdCommand> observeLoadingMessages();

    LiveData<ViewCommand.ResIdCommand> observeSnackbars();

    LiveData<ViewCommand.ShowListCommand> observeScreenState();

    LiveData<ViewCommand.ResIdCommand> observeRecommendations();

    LiveData<ViewCommand.ResIdCommand> observeDialogs();

    LiveData<ViewCommand.ResIdCommand> observeToasts();

    LiveData<ViewCommand.ResIdCommand> observeErrors();

    LiveData<ViewCommand.ShowTextCommand> observeNavigation();

    void reloadData();

    void showLoading();

    void refreshContent();

    void finishScreen();

    void onBuyBatteryClick();

    void onScreenResumed();

    LiveData<Boolean> observeClose();

    LiveData<ViewCommand.NavigateCommand> observeOpenScreen();

    LiveData<kotlin.Unit> observeShowProgress();

    LiveData<kotlin.Unit> observeHideProgress();
}
