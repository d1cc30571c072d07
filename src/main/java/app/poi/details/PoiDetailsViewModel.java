package app.poi.details;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import org.jetbrains.annotations.NotNull;

import poi.PoiMapViewModel;

/**
 * Adds dialog, navigation and status command streams to the map view model. The view observes each
 * stream as LiveData.
 */
public interface PoiDetailsViewModel extends PoiMapViewModel {
    @NotNull
    LiveData<ViewCommand.ResIdCommand> getDialogCommands3();

    @NotNull
    LiveData<ViewCommand.ShowListCommand> getNavigationCommands5();

    /**
     * Nothing here bounds the tab index; the implementation decides the valid range.
     */
    void selectTab(int i);

    void dismissDialog();

    @NotNull
    LiveData<String> getTitle();

    @NotNull
    LiveData<ViewCommand.ViewIdRef> getMapCommands();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getLoadingCommands();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getRefreshCommands();

    @NotNull
    LiveData<ViewCommand.ShowTextCommand> getFinishCommands();

    @NotNull
    LiveData<ViewCommand.ShowListCommand> getPermissionCommands();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getSnackbarCommands();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getToastCommands();

    void goBack();

    void refreshData();

    void hideProgress();
}
