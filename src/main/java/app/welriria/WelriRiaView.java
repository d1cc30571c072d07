/*
 * Interface for a screen that combines screen commands with toolbar, entry-click and info-action
 * callbacks. It adds methods that drive loading, refreshing, progress, messages and tab selection,
 * and LiveData streams that the UI observes.
 */
package app.welriria;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import welriria.EntryClickListener;

import app.dialog.InfoActionCallback;

import java.util.List;

import app.walk.model.ListItem;

import app.ui2.ScreenCommands;

public interface WelriRiaView extends ScreenCommands, Toolbar.ToolbarCallback, EntryClickListener, InfoActionCallback {
    void clearSelection();
    void onSaveNotesClicked();
    void loadData();
    void hideProgress();
    /**
     * Several of these streams share a command type, such as ResIdCommand or DismissAll, so an
     * observer learns the meaning from the method it subscribed through, not from the type.
     */
    LiveData<ViewCommand.ResIdCommand> observeDeleted();
    LiveData<ViewCommand.CloseScreen> observeLoading();
    LiveData<ViewCommand.SetProgressCommand> observeDialog();
    LiveData<ViewCommand.ResIdCommand> observeEmpty();
    LiveData<ViewCommand.ViewIdRef> observeDiary();
    LiveData<ViewCommand.ShowPopupCommand> observeRoute();
    LiveData<ViewCommand.ResIdCommand> observeError();
    LiveData<ViewCommand.ShowOnboarding> observeState();
    LiveData<ViewCommand.ResIdCommand> observeNavigation();
    LiveData<ViewCommand.DismissAll> observeWalkStatus();
    LiveData<ViewCommand.ResIdCommand> observeSaved();
    LiveData<ViewCommand.DismissAll> observeToast();
    void refresh();
    void showMessage(String message);
    void showProgress();
    void showTab(int index);

    LiveData<List<ListItem>> getPlaybackStates();
}
