/*
 * Drives the tag pairing screens: it turns callbacks from the pairing view, beacon registration
 * progress and network changes into one-shot view events and navigation commands. Screen data (pet
 * details, pet id, chosen beacon) is loaded by handleIntent into LiveData fields that later
 * callbacks read. Each view stream is a lazily created EventLiveData returned by a matching
 * observe method, so the view and this class share one instance whichever touches it first. A
 * network callback registered in the constructor and removed in onCleared toggles
 * networkUnavailable, raising a connection error on loss and finishing once a network returns
 * after one. Storing a registered device in pairingProgress switches finish and showNextScreen to
 * posting a TelraRoLink on the event bus.
 */
package com.bralator.melmeno.pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import addpet.AddPetNoOpAnalytics;

import app.beacon3.BeaconManager;
import app.beacon3.BeaconRecord;
import app.core.EventLiveData;
import app.core.Permissions;
import app.dialog.PendingAction;
import app.location2.DimensionUtils;
import app.pairing.success.TelraRoLink;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import tag.BeaconDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import network3.NetworkStateProvider;

import telraro.TagPairingData;

import pairing.error.PairingError;

import ui.pairing.PairingView;

public final class PairingFlowViewModelImpl extends BaseViewModel implements PairingView {
    /**
     * Used as the Context for permission checks, the battery exemption check, the beacon lookup
     * and the connectivity service.
     */
    private final MelmenoApplication application;

    private final NetworkStateProvider networkStateProvider;

    /**
     * Receives every TelraRoLink post, and has the AddPetNoOpAnalytics sticky event removed once
     * registration completes.
     */
    private final EventBus eventBus;

    /**
     * Filled only from the "petId" intent extra; TelraRoLink falls back to "" while it is unset.
     */
    private final MutableLiveData<String> petId = new MutableLiveData<>();

    /**
     * Set from the petDetails extra; its id gates every BeaconSelectedAction, its name feeds
     * PermissionDeniedAction and PetNamedAction, and requestPairing does nothing while it is null.
     */
    private final MutableLiveData<PetDetailsDto> petDetails = new MutableLiveData<>();

    /**
     * Beacon matched by the beaconMacAddress extra; while null, onBluetoothStateChanged and the
     * first-launch path fall back to NoneAction.
     */
    private final MutableLiveData<BeaconRecord> beacon = new MutableLiveData<>();

    /**
     * Set only when registration reaches Registered. Its presence makes finish() and
     * showNextScreen post a TelraRoLink.
     */
    private final MutableLiveData<BeaconDevice> pairingProgress = new MutableLiveData<>();

    /**
     * Starts false and means the network is treated as down. Both network callbacks and
     * handleIntent consult it, so only a recovery after a recorded loss finishes the screen and a
     * loss only raises an error while the flag reads false.
     */
    private final MutableLiveData<Boolean> networkUnavailable;

    /**
     * Starts false, so onRightClicked uses its second constant until showIntro sets it.
     */
    private final MutableLiveData<Boolean> pairingAllowed;

    private final ConnectivityManager.NetworkCallback networkCallback;

    public PairingFlowViewModelImpl(MelmenoApplication melmenoApplication,
                                    NetworkStateProvider networkStateProvider,
                                    EventBus eventBus) {
        application = melmenoApplication;
        this.networkStateProvider = networkStateProvider;
        this.eventBus = eventBus;

        this.networkUnavailable = new MutableLiveData<>(false);
        this.pairingAllowed = new MutableLiveData<>(false);

        // The callbacks are delivered on a connectivity thread rather than the main thread, which
        // is why the flags are changed with postValue.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                // A null flag counts as not unavailable. Example: flag true and a network becomes
                // available, so finish() runs and then false is posted; with the flag false
                // nothing happens.
                if (Objects.equals(networkUnavailable.getValue(), true)) {
                    finish();
                    networkUnavailable.postValue(false);
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);

                // Only a loss seen while the flag reads false raises CONNECTION_LOST; once true
                // has been applied, further onLost calls do nothing.
                if (Objects.equals(networkUnavailable.getValue(), false)) {
                    networkUnavailable.postValue(true); // Mark as unavailable
                    navigate(new FragmentCommand.PairingAction.ConnectionErrorAction(PairingError.CONNECTION_LOST));
                }
            }
        };

        // Instance field initializers, including the Lazy connectivityManager declared at the end
        // of the class, run before this body, so the getter works here; a null service means no
        // callback is registered.
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager != null) {
            // A request built with no extra options is used, and onCleared must unregister this
            // same callback object.
            connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder().build(), networkCallback
            );
        }
    }

    /**
     * Static helper run by the delayed Runnable in handleIntent, raising the same CONNECTION_LOST
     * error as onLost.
     */
    private static void notifyConnectionLost(PairingFlowViewModelImpl viewModel) {
        viewModel.navigate(new FragmentCommand.PairingAction.ConnectionErrorAction(PairingError.CONNECTION_LOST));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        // isInitialized avoids creating a HandlerThread just to quit it when handleIntent never
        // needed the delay thread.
        if (delayHandlerThread.isInitialized()) {
            getDelayHandlerThread().quit();
        }
    }

    @Override
    public void onPrivilegeListDeclined() {
        // Declining still starts pairing, the same path an exempt app takes in showNextScreen.
        requestPairing();
    }

    @Override
    public void showBluetoothNotGranted() {
        showBluetoothNotGrantedPopup();
    }

    @Override
    public void showTagResetting() {
        navigate(FragmentCommand.PairingAction.BackAction.INSTANCE);
    }

    @Override
    public void navigateBack() {
        // Posts to finishCommands, which the view receives through observeBatterySettingsRequest.
        getFinishCommands().postEvent(ViewCommand.ScrollCommand.INSTANCE);
    }

    @Override
    public void enableLocation() {
        navigate(FragmentCommand.DismissAction.INSTANCE);
    }

    @Override
    public void requestLocationPermission() {
        getNavigationCommands().postEvent(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()));
    }

    @Override
    public void requestBluetoothPermission() {
        getNavigationCommands().postEvent(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getBluetoothPermissions()));
    }

    @Override
    public void selectBeacon(@NonNull String beaconAddress) {
        // Navigation needs the pet id from petDetails; without it no BeaconSelectedAction is sent,
        // yet both visibility events below are posted in every case.
        PetDetailsDto value = this.petDetails.getValue();
        String id;
        if (value != null && (id = value.getId()) != null) {
            navigate(new FragmentCommand.PairingAction.BeaconSelectedAction(beaconAddress, id));
        }

        getHideCommands().postEvent(new ViewCommand.ResIdCommand(View.GONE));
        getShowCommands().postEvent(new ViewCommand.ResIdCommand(View.VISIBLE));
    }

    @Override
    public void showConnectionError() {
        // Same ConnectionErrorAction with UNKNOWN as showPairingError.
        navigate(new FragmentCommand.PairingAction.ConnectionErrorAction(PairingError.UNKNOWN));
    }

    /**
     * STATE_ON re-selects the current beacon and STATE_OFF retries; every other state is ignored.
     */
    @Override
    public void onBluetoothStateChanged(int bluetoothState) {
        if (bluetoothState == BluetoothAdapter.STATE_ON) {
            BeaconRecord value = beacon.getValue();
            // A null returned from the map lambda makes the Optional empty, so orElse gives
            // NoneAction. Example: beacon set but pet id null gives NoneAction; beacon and id both
            // set give BeaconSelectedAction(address, id).
            navigate(value != null ?
                    Optional.ofNullable(petDetails.getValue())
                            .<FragmentCommand.PairingAction>map(v -> {
                                String petId = v.getId();
                                if (petId == null) return null;
                                String address = value.getBluetoothAddress();
                                return new FragmentCommand.PairingAction.BeaconSelectedAction(address, petId);
                            })
                            .orElse(FragmentCommand.PairingAction.NoneAction.INSTANCE) :
                    FragmentCommand.PairingAction.NoneAction.INSTANCE
            );
        } else if (bluetoothState == BluetoothAdapter.STATE_OFF) {
            navigate(FragmentCommand.PairingAction.RetryAction.INSTANCE);
        }
    }

    @Override
    public void onBluetoothRationaleAccepted() {
        // The same Bluetooth PermissionsRequest as requestBluetoothPermission, sent once the
        // rationale is accepted.
        getNavigationCommands().postEvent(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getBluetoothPermissions()));
    }

    @Override
    public void showNextScreen() {
        // The link is posted before the battery check, so it goes out even when the privilege
        // popup is shown instead of pairing starting.
        BeaconDevice beaconDevice = pairingProgress.getValue();
        if (beaconDevice != null) {
            eventBus.post(new TelraRoLink(beaconDevice, Optional.ofNullable(petId.getValue()).orElse("")));
        }

        // Exempt apps go straight to requestPairing; otherwise the privilege list popup is posted,
        // and onPrivilegeListDeclined also leads to requestPairing.
        if (Permissions.BatteryOptimization.INSTANCE.isExempt(application)) {
            requestPairing();
        } else {
            // Same ActionPopupData shape as the permission popups, but with ADD_TO_PRIVILEGE_LIST
            // as the pending action.
            getPrivilegeListCommands().postEvent(
                    new ViewCommand.ShowPopupCommand(new ActionPopupData(
                            R.string.PERMISSIONS_POPUP_PRIVILEGE_LIST_TITLE,
                            R.string.PERMISSIONS_POPUP_PRIVILEGE_LIST_DESCRIPTION,
                            R.string.PERMISSIONS_ALLOWED_LIST_BUTTON_TITLE,
                            R.string.COMMON_CANCEL,
                            PendingAction.ADD_TO_PRIVILEGE_LIST,
                            null,
                            null,
                            null,
                            224,
                            null
                    ))
            );
        }
    }

    @Override
    public void showPairingError() {
        navigate(new FragmentCommand.PairingAction.ConnectionErrorAction(PairingError.UNKNOWN));
    }

    @Override
    public void showTagAlreadyPaired(@NonNull telraro.TagPairingData data) {
        navigate(new FragmentCommand.PairingAction.ImageAction(data));
    }

    @Override
    public void onRightClicked() {
        // areEqual treats null like false: true selects the first constant, while false or an
        // unset value selects the second. openHelpArticle always sends the first one.
        Boolean value = pairingAllowed.getValue();
        long eventType = (Intrinsics.areEqual(value, true)) ?
                7904503098395L :
                6912314523675L;

        navigate(new FragmentCommand.BeaconTimeoutAction(eventType));
    }

    @Override
    public void popPairingSteps() {
        leaveScreen();
    }

    @Override
    public void showRegistrationError(@NonNull BeaconRegistrator.RegistrationError errorState) {
        // UNKNOWN remains for any RegistrationError not named in the switch. Example:
        // BEACON_DISCONNECTED becomes FIRMWARE_ERROR and COULD_NOT_DOWNLOAD_MAJOR_MINOR becomes
        // CONNECTION_LOST.
        PairingError error = PairingError.UNKNOWN;

        switch (errorState) {
            case BEACON_IN_FIRMWARE_UPDATE_STATE:
            case BEACON_DISCONNECTED:
            case CANNOT_CHECK_BEACON_STATUS:
                error = PairingError.FIRMWARE_ERROR;
                break;
            case COULD_NOT_DOWNLOAD_MAJOR_MINOR:
                error = PairingError.CONNECTION_LOST;
                break;
        }

        navigate(new FragmentCommand.PairingAction.ConnectionErrorAction(error));
    }

    @Override
    public void showRegistrationProgress(@NonNull BeaconRegistrator.RegistrationProcessState processState) {
        int step;
        // Singleton states are matched by equality; Registered is matched with instanceof because
        // each instance carries its beacon. The posted values rise 11, 22, 33, 66, 100 across the
        // listed states.
        if (Intrinsics.areEqual(processState, BeaconRegistrator.RegistrationProcessState.Idle.INSTANCE)) {
            step = 11;
        } else if (Intrinsics.areEqual(processState, BeaconRegistrator.RegistrationProcessState.Connected.INSTANCE)) {
            step = 22;
        } else if (Intrinsics.areEqual(processState, BeaconRegistrator.RegistrationProcessState.WritingCharacteristics.INSTANCE)) {
            step = 33;
        } else if (Intrinsics.areEqual(processState, BeaconRegistrator.RegistrationProcessState.SendingToBackend.INSTANCE)) {
            step = 66;
        } else if (processState instanceof BeaconRegistrator.RegistrationProcessState.Registered) {
            step = 100;
        } else {
            // other states do not report progress
            return;
        }
        getStepProgress().postEvent(step);

        if (processState instanceof BeaconRegistrator.RegistrationProcessState.Registered) {
            // setValue, unlike postValue, must run on the main thread, so this callback has to
            // arrive there; the device is then visible at once to finish() and showNextScreen.
            pairingProgress.setValue(((BeaconRegistrator.RegistrationProcessState.Registered) processState).getRegistrableBeacon());

            PetDetailsDto detailsDto = this.petDetails.getValue();
            // Without pet details no PetNamedAction is sent, but the device is still stored and
            // the sticky event still removed.
            if (detailsDto != null) {
                navigate(new FragmentCommand.PairingAction.PetNamedAction(
                        detailsDto.getName(),
                        detailsDto.getImage().getUrl()
                ));
            }

            eventBus.removeStickyEvent(AddPetNoOpAnalytics.class);
        }
    }

    @Override
    public void handleActivityResult(int step) {
        // Any other step value is ignored.
        if (step == 9999) {
            requestPairing();
        }
    }

    @Override
    public void contactSupport() {
        navigate(FragmentCommand.CancelAction.INSTANCE);
    }

    @Override
    public void showIntro() {
        // pairingAllowed is what onRightClicked reads to pick its event constant; showWakeUpTag
        // resets it.
        pairingAllowed.postValue(true);
        navigate(FragmentCommand.PairingAction.ScanAction.INSTANCE);
    }

    @Override
    public void showWakeUpTag() {
        pairingAllowed.postValue(false);
        navigate(FragmentCommand.PairingAction.NoneAction.INSTANCE);
    }

    @Override
    public void openHelpArticle() {
        // Sends the constant onRightClicked picks when pairingAllowed is true.
        navigate(new FragmentCommand.BeaconTimeoutAction(7904503098395L));
    }

    @Override
    public void checkPermissionsAndShowTags(boolean shouldShowLocationRationale, boolean shouldShowBluetoothRationale) {
        // Location is checked before Bluetooth, so at most one popup is posted per call, and each
        // rationale flag picks the rationale popup over the not-granted one. With both granted,
        // PermissionDeniedAction is sent only when a pet name is known.
        if (!Permissions.LocationPermission.INSTANCE.isGranted(application)) {
            if (shouldShowLocationRationale) {
                showLocationRationalePopup();
            } else {
                showLocationNotGrantedPopup();
            }
        } else if (!Permissions.BluetoothPermission.INSTANCE.isGranted(application)) {
            if (shouldShowBluetoothRationale) {
                showBluetoothRationalePopup();
            } else {
                showBluetoothNotGrantedPopup();
            }
        } else {
            PetDetailsDto details = petDetails.getValue();
            String petName = details != null ? details.getName() : null;
            if (petName != null) {
                navigate(new FragmentCommand.PairingAction.PermissionDeniedAction(petName));
            }
        }
    }

    /**
     * The four permission popup builders share one ActionPopupData shape: title, description,
     * positive and cancel strings, RATIONALE_ASKING_FOR_PERMISSION, then 224 and nulls passed
     * through unchanged; each posts to its own stream.
     */
    private void showBluetoothNotGrantedPopup() {
        getBluetoothNotGrantedCommands().postEvent(new ViewCommand.ShowPopupCommand(
                new ActionPopupData(
                        R.string.PERMISSIONS_POPUP_BLUETOOTH_NOT_GRANTED_TITLE,
                        R.string.PERMISSIONS_ANDROID_POPUP_BLUETOOTH_NOT_GRANTED_DESCRIPTION,
                        R.string.COMMON_OPEN_SETTINGS,
                        R.string.COMMON_CANCEL,
                        PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                        null,
                        null,
                        null,
                        224,
                        null
                )
        ));
    }

    /**
     * Rationale variant: the positive button uses the give-access string instead of the
     * open-settings one.
     */
    private void showBluetoothRationalePopup() {
        getBluetoothRationaleCommands().postEvent(
                new ViewCommand.ShowPopupCommand(new ActionPopupData(
                        R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_TITLE,
                        R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_DESCRIPTION,
                        R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                        R.string.COMMON_CANCEL,
                        PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                        null,
                        null,
                        null,
                        224,
                        null
                ))
        );
    }

    /**
     * Reached both from checkPermissionsAndShowTags and from showLocationNotGranted.
     */
    private void showLocationNotGrantedPopup() {
        getLocationNotGrantedCommands().postEvent(new ViewCommand.ShowPopupCommand(
                new ActionPopupData(
                        R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
                        R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
                        R.string.COMMON_OPEN_SETTINGS,
                        R.string.COMMON_CANCEL,
                        PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                        null,
                        null,
                        null,
                        224,
                        null
                )
        ));
    }

    /**
     * Posted only from checkPermissionsAndShowTags, when location is missing and its rationale
     * flag is true.
     */
    private void showLocationRationalePopup() {
        getLocationRationaleCommands().postEvent(
                new ViewCommand.ShowPopupCommand(new ActionPopupData(
                        R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_TITLE,
                        R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_DESCRIPTION,
                        R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                        R.string.COMMON_CANCEL,
                        PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                        null,
                        null,
                        null,
                        224,
                        null
                ))
        );
    }

    private void requestPairing() {
        // Nothing happens without pet details. A missing device sends 0 for both signal values.
        // Example: a device with rssi -60 and txPower -8 gives PairingStartAction(details, -60,
        // -8), followed by leaveScreen.
        PetDetailsDto details = petDetails.getValue();
        if (details != null) {
            BeaconDevice device = pairingProgress.getValue();
            navigate(new FragmentCommand.PairingAction.PairingStartAction(
                    details,
                    device == null ? 0 : device.getRssi(),
                    device == null ? 0 : device.getTxPower()
            ));
            leaveScreen();
        }
    }

    @Override
    public void handleIntent(@Nullable Bundle savedInstanceState, @NonNull Intent intent) {
        // Each extra overwrites only when present, so a repeated call without it keeps the earlier
        // value.
        PetDetailsDto petDetails = intent.getParcelableExtra("petDetails");
        if (petDetails != null) this.petDetails.setValue(petDetails);

        String petIdExtra = intent.getStringExtra("petId");
        if (petIdExtra != null) this.petId.setValue(petIdExtra);

        String mac = intent.getStringExtra("beaconMacAddress");
        if (mac != null) {
            // The whole collection is scanned with no early exit.
            Collection<BeaconRecord> beacons = BeaconManager.getInstance(application.getApplicationContext()).getBeacons();

            BeaconRecord value = null;
            Iterator<BeaconRecord> it = beacons.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BeaconRecord next = it.next();
                // the last beacon with a matching address is kept
                if (Intrinsics.areEqual(next.getBluetoothAddress(), mac)) {
                    value = next;
                }
            }
            if (value != null) {
                beacon.setValue(value);
            }
        }
        FragmentCommand.PairingAction action = null;

        // Only on first creation; with a saved state no text, visibility or navigation event is
        // repeated, but the network check below still runs.
        if (savedInstanceState == null) {
            if (beacon.getValue() == null) {
                // Without a matched beacon a text event is sent; with one, the same hide and show
                // visibility events as selectBeacon go out.
                getToastCommands().postEvent(new ViewCommand.TextCommand(R.string.PAIR_TAG_PAIRING_TAG_LABEL));
            } else {
                getHideCommands().postEvent(new ViewCommand.ResIdCommand(View.GONE));
                getShowCommands().postEvent(new ViewCommand.ResIdCommand(View.VISIBLE));
            }
            // When isSupported is false, RetryAction is sent. Otherwise BeaconSelectedAction is
            // sent only when both the beacon and the pet id exist, and NoneAction in every other
            // case; for example, beacon found but petDetails missing gives NoneAction.
            boolean matchesFeature = DimensionUtils.isSupported();
            if (matchesFeature) {
                BeaconRecord beaconRecord = beacon.getValue();
                PetDetailsDto value = this.petDetails.getValue();
                if (beaconRecord != null) {
                    if (value != null) {
                        String detailsPetId = value.getId();
                        if (detailsPetId != null) {
                            String address = beaconRecord.getBluetoothAddress();
                            action = new FragmentCommand.PairingAction.BeaconSelectedAction(address, detailsPetId);
                        }
                    }
                    if (action == null) {
                        action = FragmentCommand.PairingAction.NoneAction.INSTANCE;
                    }
                } else {
                    action = FragmentCommand.PairingAction.NoneAction.INSTANCE;
                }
            } else {
                action = FragmentCommand.PairingAction.RetryAction.INSTANCE;
            }
            navigate(action);
        }

        // setValue marks the network down synchronously, so a later onAvailable finishes the
        // screen and onLost does not raise a second error.
        if (!networkStateProvider.isNetworkAvailable()) {
            networkUnavailable.setValue(true);

            // The CONNECTION_LOST notice runs 100 ms later on the delay thread's looper; if
            // getLooper returns null, no notice is scheduled.
            Looper looper = getDelayHandlerThread().getLooper();
            if (looper != null) {
                Handler handler = new Handler(looper);

                handler.postDelayed(() -> notifyConnectionLost(this), 100L);
            }
        }
    }

    @Override
    public void finish() {
        // With a registered device the link is posted and leaveScreen runs; otherwise
        // BaseViewModel's finish runs. Called from onLeftClicked and from the network callback on
        // recovery.
        BeaconDevice device = pairingProgress.getValue();
        if (device != null) {
            eventBus.post(new TelraRoLink(device, Optional.ofNullable(petId.getValue()).orElse("")));
            leaveScreen();
        } else {
            super.finish();
        }
    }

    /**
     * Each stream is created on first use by its factory and cached by Lazy, so the private getter
     * and the matching observe method always return the same object.
     */
    private Lazy<EventLiveData<Integer>> stepProgress = LazyKt.lazy(StepProgressFactory.INSTANCE);

    private EventLiveData<Integer> getStepProgress() {
        return this.stepProgress.getValue();
    }

    /**
     * Carries every PermissionsRequest: location, Bluetooth, and Bluetooth after an accepted
     * rationale.
     */
    private Lazy<EventLiveData<ViewCommand.PermissionsRequest>> navigationCommands = LazyKt.lazy(NavigationCommandsFactory.INSTANCE);

    private EventLiveData<ViewCommand.PermissionsRequest> getNavigationCommands() {
        return this.navigationCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ResIdCommand>> showCommands = LazyKt.lazy(ShowCommandsFactory.INSTANCE);

    private EventLiveData<ViewCommand.ResIdCommand> getShowCommands() {
        return this.showCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ResIdCommand>> hideCommands = LazyKt.lazy(HideCommandsFactory.INSTANCE);

    private EventLiveData<ViewCommand.ResIdCommand> getHideCommands() {
        return this.hideCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.TextCommand>> toastCommands = LazyKt.lazy(ToastCommandsFactory.INSTANCE);

    private EventLiveData<ViewCommand.TextCommand> getToastCommands() {
        return this.toastCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ShowPopupCommand>> locationRationaleCommands = LazyKt.lazy(LocationRationaleFactory.INSTANCE);

    private EventLiveData<ViewCommand.ShowPopupCommand> getLocationRationaleCommands() {
        return this.locationRationaleCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ShowPopupCommand>> locationNotGrantedCommands = LazyKt.lazy(LocationNotGrantedFactory.INSTANCE);

    private EventLiveData<ViewCommand.ShowPopupCommand> getLocationNotGrantedCommands() {
        return this.locationNotGrantedCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ShowPopupCommand>> bluetoothRationaleCommands = LazyKt.lazy(BluetoothRationaleFactory.INSTANCE);

    private EventLiveData<ViewCommand.ShowPopupCommand> getBluetoothRationaleCommands() {
        return this.bluetoothRationaleCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ShowPopupCommand>> bluetoothNotGrantedCommands = LazyKt.lazy(BluetoothNotGrantedFactory.INSTANCE);

    private EventLiveData<ViewCommand.ShowPopupCommand> getBluetoothNotGrantedCommands() {
        return this.bluetoothNotGrantedCommands.getValue();
    }


    private Lazy<EventLiveData<ViewCommand.ShowPopupCommand>> privilegeListCommands = LazyKt.lazy(PrivilegeListFactory.INSTANCE);

    private EventLiveData<ViewCommand.ShowPopupCommand> getPrivilegeListCommands() {
        return this.privilegeListCommands.getValue();
    }

    private Lazy<EventLiveData<ViewCommand.ScrollCommand>> finishCommands = LazyKt.lazy(FinishCommandsFactory.INSTANCE);

    private EventLiveData<ViewCommand.ScrollCommand> getFinishCommands() {
        return this.finishCommands.getValue();
    }

    @Override
    public void startLocationScan() {
        navigate(FragmentCommand.ConfirmAction.INSTANCE);
    }

    @Override
    public void showLocationNotGranted() {
        showLocationNotGrantedPopup();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    private ConnectivityManager getConnectivityManager() {
        return connectivityManager.getValue();
    }

    private HandlerThread getDelayHandlerThread() {
        return delayHandlerThread.getValue();
    }

    /**
     * Resolves the connectivity service once; a missing or differently typed service yields null,
     * which both callers check.
     */
    private Lazy<ConnectivityManager> connectivityManager = LazyKt.lazy(new Function0<ConnectivityManager>() {
        @Override
        public final ConnectivityManager invoke() {
            Object system_service = PairingFlowViewModelImpl.this.application.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return system_service instanceof ConnectivityManager ? (ConnectivityManager) system_service : null;
        }
    });

    /**
     * Created only when handleIntent finds the network down; onCleared quits it only if it exists.
     */
    private Lazy<HandlerThread> delayHandlerThread = LazyKt.lazy(HandlerThreadFactory.INSTANCE);

    /**
     * Each observe method exposes exactly one stream, and the pairing is fixed here. For example,
     * observePermissionRequest carries permission requests, and the step title observeStepTitle.
     */
    @Override
    public LiveData<ViewCommand.PermissionsRequest> observePermissionRequest() {
        return getNavigationCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowPopupCommand> observeBluetoothNotGranted() {
        return getBluetoothNotGrantedCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowPopupCommand> observeLocationRationale() {
        return getLocationRationaleCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowPopupCommand> observeLocationNotGranted() {
        return getLocationNotGrantedCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowPopupCommand> observePrivilegeListPopup() {
        return getPrivilegeListCommands();
    }

    @Override
    public LiveData<ViewCommand.ScrollCommand> observeBatterySettingsRequest() {
        return getFinishCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowPopupCommand> observeBluetoothRationale() {
        return getBluetoothRationaleCommands();
    }

    @Override
    public LiveData<Integer> observeProgress() {
        return getStepProgress();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeProgressVisibility() {
        return getShowCommands();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeTitleReset() {
        return getHideCommands();
    }

    @Override
    public LiveData<ViewCommand.TextCommand> observeStepTitle() {
        return getToastCommands();
    }

    @Override
    public LiveData<ViewCommand.NavigateCommand> observeCommands() {
        return getNavigateCommands();
    }

    /**
     * finish() without a registered device closes the flow; leaveScreen() steps back out of the
     * pairing steps (the activity finishes when no earlier step is left).
     */
    @Override
    public LiveData<Boolean> observeBack() {
        return getBaseCloseEvents();
    }

    /**
     * Created eagerly, unlike the lazy streams; leaveScreen is its only writer in this class.
     */
    private final EventLiveData<Boolean> backstackCommands = new EventLiveData<>();

    @Override
    public LiveData<Boolean> observeBackstack() {
        return backstackCommands;
    }

    @Override
    public void leaveScreen() {
        // Posts true on every call; requestPairing, finish with a registered device and
        // popPairingSteps all route here.
        backstackCommands.postEvent(true);
    }
}
