package ui.pairing;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.ProgressToolbar;

import telraro.TagPairingData;

/**
 * Pairing screen contract. Observable state comes through the observe methods and direct commands
 * through the show and hide methods. Toolbar callbacks come from ProgressToolbar.Callback.
 */
public interface PairingView extends BaseView, ProgressToolbar.ProgressToolbarCallback {
    void clearError();
    void handleIntent(Bundle bundle, Intent intent);
    void hideProgress();
    void hideTagScanner();
    LiveData<ViewCommand.ShowPopupCommand> observeLocationNotGranted();
    LiveData<ViewCommand.ScrollCommand> observeBatterySettingsRequest();
    LiveData<ViewCommand.ResIdCommand> observeTitleReset();
    LiveData<ViewCommand.ShowPopupCommand> observeBluetoothNotGranted();
    LiveData<ViewCommand.ResIdCommand> observeProgressVisibility();
    LiveData<Integer> observeProgress();
    LiveData<ViewCommand.ShowPopupCommand> observeLocationRationale();
    LiveData<ViewCommand.PermissionsRequest> observePermissionRequest();
    LiveData<ViewCommand.ShowPopupCommand> observeBluetoothRationale();
    LiveData<ViewCommand.TextCommand> observeStepTitle();
    LiveData<ViewCommand.ShowPopupCommand> observePrivilegeListPopup();
    LiveData<ViewCommand.NavigateCommand> observeCommands();
    LiveData<Boolean> observeBackstack();
    LiveData<Boolean> observeBack();

    void startScanning();

    void requestCameraPermission();

    void showAddTag();

    void showCancelDialog();

    void showHelp();

    void showIntro();

    void showMessage(String string);

    /**
     * Takes the request code of a finished activity; 9999 (battery settings) starts pairing.
     */
    void setStepTitle(int requestCode);

    void showLocationNotGranted();

    void showPetType(TagPairingData args);

    void showProgress();

    void showPairingSuccess();

    void hideTagScannerPlaceholder();

    void showScanner();

    void showTagDetails(BeaconRegistrator.RegistrationProcessState registrationState);

    void showTagList();

    void showTagPairingState(BeaconRegistrator.RegistrationError errorState);

    void showSuccess();

    void showNextScreen();

    void navigateBack();

    /**
     * Sets both buttons in one call, so callers must pass the current state of each.
     */
    void setButtonsEnabled(boolean nextEnabled, boolean backEnabled);

    void setStep(int stepNumber);

}
