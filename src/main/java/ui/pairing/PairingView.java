package ui.pairing;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.ProgressToolbar;

import pairingflow.PairingAction;

/**
 * Pairing screen contract. Observable state comes through the observe methods and direct commands
 * through the show and hide methods. Toolbar callbacks come from ProgressToolbar.Callback.
 */
public interface PairingView extends BaseView, ProgressToolbar.Callback {
    void clearError();
    void handleIntent(Bundle bundle, Intent intent);
    void hideProgress();
    void hideTagScanner();
    LiveData<ViewCommand.ResIdCommand> observeClose();
    LiveData<ViewCommand.ShowPopupCommand> observeDialog();
    LiveData<ViewCommand.DismissAll> observeDismiss();
    LiveData<ViewCommand.ShowPopupCommand> observeErrors();
    LiveData<ViewCommand.ResIdCommand> observeNavigation();
    LiveData<Integer> observeProgress();
    LiveData<ViewCommand.ShowPopupCommand> observeRetry();
    LiveData<ViewCommand.ShowPopupCommand> observeToast();
    LiveData<ViewCommand.ShowPopupCommand> observeLoading();
    LiveData<ViewCommand.ShowListCommand> observeViewCommands();
    LiveData<ViewCommand.PermissionsRequest> observePermissionsRequest();

    void startScanning();

    void requestCameraPermission();

    void showAddTag();

    void showCancelDialog();

    void showHelp();

    void showIntro();

    void showMessage(String string);

    /**
     * Takes a string resource id, while showMessage takes ready text.
     */
    void showError(int messageResId);

    void showNoNetwork();

    void showPetType(BeaconRegistrator.TagPairingData args);

    void showProgress();

    void showPairingSuccess();

    void showRetryDialog();

    void showScanner();

    void showTagDetails(BeaconRegistrator.RegistrationProcessState registrationState);

    void showTagList();

    void restartPairing();

    void onPairingAction(PairingAction action);

    void showNextScreen();

    void navigateBack();

    /**
     * Sets both buttons in one call, so callers must pass the current state of each.
     */
    void setButtonsEnabled(boolean nextEnabled, boolean backEnabled);

    void setStep(int stepNumber);

}
