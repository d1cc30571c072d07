/*
 * Defines the pairing screen's contract. The observe methods expose state and one-off commands as
 * LiveData for the UI to watch. The void methods take user actions, permission outcomes, activity
 * results, Bluetooth state changes and navigation steps.
 */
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
 * An implementer must also meet the BaseView and ProgressToolbar.ProgressToolbarCallback
 * contracts, so one object serves both the pairing flow and the toolbar callbacks.
 */
public interface PairingView extends BaseView, ProgressToolbar.ProgressToolbarCallback {
    void contactSupport();
    void handleIntent(Bundle bundle, Intent intent);
    void onBluetoothRationaleAccepted();
    void requestLocationPermission();
    LiveData<ViewCommand.ShowPopupCommand> observeLocationNotGranted();
    LiveData<ViewCommand.ScrollCommand> observeBatterySettingsRequest();
    LiveData<ViewCommand.ResIdCommand> observeTitleReset();
    LiveData<ViewCommand.ShowPopupCommand> observeBluetoothNotGranted();
    LiveData<ViewCommand.ResIdCommand> observeProgressVisibility();
    /**
     * The progress is a plain Integer; this interface sets no range for it.
     */
    LiveData<Integer> observeProgress();
    LiveData<ViewCommand.ShowPopupCommand> observeLocationRationale();
    LiveData<ViewCommand.PermissionsRequest> observePermissionRequest();
    LiveData<ViewCommand.ShowPopupCommand> observeBluetoothRationale();
    LiveData<ViewCommand.TextCommand> observeStepTitle();
    LiveData<ViewCommand.ShowPopupCommand> observePrivilegeListPopup();
    LiveData<ViewCommand.NavigateCommand> observeCommands();
    /**
     * The back-stack and back signals are separate Boolean streams, so the two can be observed and
     * handled on their own.
     */
    LiveData<Boolean> observeBackstack();
    LiveData<Boolean> observeBack();

    void requestBluetoothPermission();

    void startLocationScan();

    void showBluetoothNotGranted();

    void onPrivilegeListDeclined();

    void showTagResetting();

    void showIntro();

    /**
     * The beacon is picked by its address string alone.
     */
    void selectBeacon(String beaconAddress);

    /**
     * Takes the request code of a finished activity; 9999 (battery settings) starts pairing.
     */
    void handleActivityResult(int requestCode);

    void showLocationNotGranted();

    void showTagAlreadyPaired(TagPairingData args);

    void showConnectionError();

    void openHelpArticle();

    void popPairingSteps();

    void enableLocation();

    void showRegistrationProgress(BeaconRegistrator.RegistrationProcessState registrationState);

    void showWakeUpTag();

    void showRegistrationError(BeaconRegistrator.RegistrationError errorState);

    void showPairingError();

    void showNextScreen();

    void navigateBack();

    /**
     * Each flag tells whether the rationale of that permission may still be shown.
     */
    void checkPermissionsAndShowTags(boolean showLocationRationale, boolean showBluetoothRationale);

    /**
     * The Bluetooth state arrives as a raw int, and this interface does not say what its values
     * mean.
     */
    void onBluetoothStateChanged(int bluetoothState);

}
