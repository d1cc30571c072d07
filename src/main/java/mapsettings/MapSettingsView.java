/*
 * Contract between the map settings screen and its view model. State and one-off messages flow out
 * through LiveData streams the screen observes, and user actions flow in through void calls, such
 * as checkbox changes, view-mode menu selection, retry, dismissal and filter clearing.
 */
package mapsettings;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.map.settings.UserPetViewState;

import base.BaseView;

public interface MapSettingsView extends BaseView {
    LiveData<ViewCommand.ScrollCommand> observeMapState();

    LiveData<ViewCommand.ViewIdRef> observeErrors();

    LiveData<UserPetViewState> observePetLocations();

    LiveData<ViewCommand.TextCommand> observeViewCommands();

    LiveData<ViewCommand.TextCommand> observeToasts();

    void reloadSettings();

    LiveData<Boolean> observeSaveEnabled();

    void refreshMap();

    LiveData<Boolean> observeLoading();

    void showEmptyState();

    void tagRangeChceckBoxValueChanged(boolean enabled);

    void userPositionCheckBoxValueChanged(boolean visible);

    void retryLoad();

    void dismissDialog();

    void navigateBack();

    void mapViewModeItemSelected(int menuItemId);

    void clearFilters();
}
