/*
 * Drives a permission-gated firmware update for a Bluetooth device, exposing each instruction for
 * the screen as its own LiveData stream. prepareFirmwareUpdate stores the update details once and
 * posts a Bluetooth permission request. handlePermissionResult then either posts a rationale or
 * denied popup, or opens the local firmware file and builds a FirmwareUpdater with this object as
 * its listener. The updater reports back through onProgress and onStateChanged, which post to
 * progress and stateEvents. The dispatchers and petRepo fields must be assigned from outside
 * before an update runs, or their getters throw.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui;

import android.app.Application;
import android.system.ErrnoException;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;
import app.core.Permissions;
import app.core2.CoroutineDispatchers;
import app.dialog.PendingAction;
import app.factories.FirmwareManager;
import app.firmware.FirmwareUpdater;
import app.pet.data.PetRepository;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareUpdateViewModel extends AndroidViewModel implements FirmwareUpdater.FirmwareUpdateListener {
    private final Application application;
    /**
     * Posting NavigateBack here closes the flow, both on request and when the firmware file cannot
     * be opened.
     */
    private final MutableLiveData<ViewCommand.NavigateBack> closeCommands;
    /**
     * Each delegate wraps one factory singleton in Kotlin lazy, so its EventLiveData is built on
     * the first getter call and reused after that.
     */
    private final Lazy bluetoothDeniedEvents$delegate;
    private final Lazy bluetoothRationaleEvents$delegate;
    private final Lazy dialogCommandEvents$delegate;
    private final Lazy locationDeniedEvents$delegate;
    private final Lazy locationRationaleEvents$delegate;
    private final Lazy navigationEvents$delegate;
    /**
     * Assigned from outside, since the constructor never sets it, and getDispatchers throws if it
     * is read before that.
     */
    public CoroutineDispatchers dispatchers;
    /**
     * Filled by prepareFirmwareUpdate and read back by handlePermissionResult. Because it is
     * written with setValue, that write must happen on the main thread.
     */
    private MutableLiveData<FirmwareUpdateInfo> firmwareInfo;
    /**
     * Assigned by runFirmwareUpdate after the firmware bytes have been read.
     */
    public FirmwareUpdater firmwareUpdater;
    /**
     * Assigned from outside like dispatchers, and getPetRepo throws if it is still unset.
     */
    public PetRepository petRepo;
    /**
     * Makes prepareFirmwareUpdate take effect once: a second call keeps the first details and
     * posts no second request.
     */
    private boolean started;
    /**
     * Holds the latest percent from the updater, written with postValue so it may come from any
     * thread.
     */
    private final MutableLiveData<Integer> progress;
    private final EventLiveData<TutorialStep> tutorialEvents;
    private final EventLiveData<FirmwareUpdater.FirmwareUpdateState> stateEvents = new EventLiveData<>();

    /**
     * These are the values carried by tutorialEvents. getEntries returns the Kotlin EnumEntries
     * list built once from values().
     */
    public enum TutorialStep {
        TUTORIAL1,
        TUTORIAL2,
        OTHER;

        private static final EnumEntries<TutorialStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<TutorialStep> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Only sets up storage: nothing is posted until prepareFirmwareUpdate, and the six lazy
     * streams are created when first read.
     */
    public FirmwareUpdateViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
        this.firmwareInfo = new MutableLiveData<>();
        this.progress = new MutableLiveData<>();
        this.tutorialEvents = new EventLiveData<>();
        this.closeCommands = new MutableLiveData<>();
        this.navigationEvents$delegate = LazyKt.lazy(NavigationEventsFactory.INSTANCE);
        this.bluetoothRationaleEvents$delegate = LazyKt.lazy(BluetoothRationaleFactory.INSTANCE);
        this.locationRationaleEvents$delegate = LazyKt.lazy(LocationRationaleFactory.INSTANCE);
        this.bluetoothDeniedEvents$delegate = LazyKt.lazy(BluetoothDeniedFactory.INSTANCE);
        this.locationDeniedEvents$delegate = LazyKt.lazy(LocationDeniedFactory.INSTANCE);
        this.dialogCommandEvents$delegate = LazyKt.lazy(DialogCommandsFactory.INSTANCE);
    }

    /**
     * Opens the firmware file in FirmwareManager's firmware directory, reads it fully into memory,
     * and passes every field of info plus this listener to a new FirmwareUpdater stored in
     * firmwareUpdater. If the file cannot be opened, the flow closes through closeCommands
     * instead. The stream is closed through closeFinally on both the success and the failure path.
     */
    private final void runFirmwareUpdate(FirmwareUpdateInfo info) {
        FileInputStream fileInputStream;
        try {
            // never runs; lets the catch clauses name the checked ErrnoException
            if (false) {
                throw (ErrnoException) null;
            }
            Application application = this.application;
            FirmwareManager.FirmwareFiles firmwareFiles = FirmwareManager.FirmwareFiles;
            File dir = firmwareFiles.getFirmwareDir(application);
            // The name comes from the URL through toFileName. When that file is absent,
            // FileInputStream throws FileNotFoundException, NavigateBack is posted, and no updater
            // is created.
            File firmwareFile = new File(dir, firmwareFiles.toFileName(info.getFirmwareUrl()));
            fileInputStream = new FileInputStream(firmwareFile);
        } catch (FileNotFoundException e) {
            closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
            return;
        } catch (ErrnoException e) {
            closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
            return;
        }
        try {
            FileInputStream fileInputStream2 = fileInputStream;
            final Application application2 = this.application;
            final String petId = info.getPetId();
            final String bluetoothAddress = info.getBluetoothAddress();
            final int firmwareMajor = info.getFirmwareMajor();
            final int firmwareMinor = info.getFirmwareMinor();
            final String hardwareRevision = info.getHardwareRevision();
            final String softwareRevision = info.getSoftwareRevision();
            // The whole image becomes a byte array before the updater is built, so the stream can
            // be closed right afterwards.
            final byte[] firmwareData = ByteStreamsKt.readBytes(fileInputStream2);
            final PetRepository petRepo = getPetRepo();
            final CoroutineDispatchers dispatchers = getDispatchers();
            // Passing this object as the listener routes the updater's callbacks into onProgress
            // and onStateChanged.
            final FirmwareUpdater.FirmwareUpdateListener listener = this;
            setFirmwareUpdater(new FirmwareUpdater(application2, petId, bluetoothAddress, firmwareMajor, firmwareMinor, hardwareRevision, softwareRevision, firmwareData, petRepo, dispatchers, listener));
        } catch (Throwable th) {
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                if (false) {
                    throw (ErrnoException) null;
                }
                CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            } catch (FileNotFoundException e) {
                closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
                return;
            } catch (ErrnoException e) {
                closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
                return;
            }
        }
        try {
            if (false) {
                throw (FileNotFoundException) null;
            }
            if (false) {
                throw (ErrnoException) null;
            }
            // This is the success path: the stream is closed with no pending error.
            CloseableKt.closeFinally(fileInputStream, null);
        } catch (FileNotFoundException e) {
            closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
        } catch (ErrnoException e) {
            closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
        }
    }

    /**
     * All four popup helpers build the same shape: title, description, confirm and cancel strings,
     * PendingAction.RATIONALE_ASKING_FOR_PERMISSION, an empty list and two nulls. This one offers
     * COMMON_OPEN_SETTINGS for a refused Bluetooth permission.
     */
    private final void showBluetoothDeniedPopup() {
        getBluetoothDeniedEvents().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(
                R.string.PERMISSIONS_POPUP_BLUETOOTH_NOT_GRANTED_TITLE,
                R.string.PERMISSIONS_ANDROID_POPUP_BLUETOOTH_NOT_GRANTED_DESCRIPTION,
                R.string.COMMON_OPEN_SETTINGS,
                R.string.COMMON_CANCEL,
                PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                CollectionsKt.emptyList(), null, null)));
    }

    /**
     * Unlike the denied popup, the confirm button here is the give-access text, used when a
     * rationale should be shown.
     */
    private final void showBluetoothRationalePopup() {
        getBluetoothRationaleEvents().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(
                R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_TITLE,
                R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_DESCRIPTION,
                R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                R.string.COMMON_CANCEL,
                PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                CollectionsKt.emptyList(), null, null)));
    }

    /**
     * This is the location counterpart of the Bluetooth-denied popup, and it also offers to open
     * settings.
     */
    private final void showLocationDeniedPopup() {
        getLocationDeniedEvents().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(
                R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
                R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
                R.string.COMMON_OPEN_SETTINGS,
                R.string.COMMON_CANCEL,
                PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                CollectionsKt.emptyList(), null, null)));
    }

    /**
     * This is the location counterpart of the Bluetooth rationale popup, with the give-access
     * confirm button.
     */
    private final void showLocationRationalePopup() {
        getLocationRationaleEvents().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(
                R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_TITLE,
                R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_DESCRIPTION,
                R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                R.string.COMMON_CANCEL,
                PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                CollectionsKt.emptyList(), null, null)));
    }

    /**
     * Entry point of the flow: the first call on a view model stores the details and asks
     * observers of observeNavigation for the Bluetooth permissions. Later calls return at once.
     */
    public final void prepareFirmwareUpdate(String petId, String hardwareRevision, String softwareRevision, String firmwareUrl, String bluetoothAddress, int firmwareMajor, int firmwareMinor) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(hardwareRevision, "hardwareRevision");
        Intrinsics.checkNotNullParameter(softwareRevision, "softwareRevision");
        Intrinsics.checkNotNullParameter(firmwareUrl, "firmwareUrl");
        Intrinsics.checkNotNullParameter(bluetoothAddress, "bluetoothAddress");
        if (this.started) {
            return;
        }
        this.started = true;
        // setValue makes the info readable immediately, so a later handlePermissionResult on the
        // main thread finds it.
        this.firmwareInfo.setValue(new FirmwareUpdateInfo(petId, hardwareRevision, softwareRevision, firmwareUrl, bluetoothAddress, firmwareMajor, firmwareMinor));
        getNavigationEvents().postValue(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getBluetoothPermissions()));
    }

    /**
     * Posts the same Bluetooth request as prepareFirmwareUpdate, without the started check.
     */
    public final void navigateToNext() {
        getNavigationEvents().postValue(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getBluetoothPermissions()));
    }

    /**
     * Requests the location permissions instead of the Bluetooth ones.
     */
    public final void navigateToOther() {
        getNavigationEvents().postValue(new ViewCommand.PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()));
    }

    /**
     * Bluetooth is checked first and returns early when missing, with shouldShowRationale choosing
     * between the rationale and the settings popup. For example, Bluetooth refused with true posts
     * to bluetoothRationaleEvents and no update starts. With both permissions granted, the stored
     * info is handed to runFirmwareUpdate.
     */
    public final void handlePermissionResult(boolean shouldShowRationale) {
        if (!Permissions.BluetoothPermission.INSTANCE.isGranted(this.application)) {
            if (shouldShowRationale) {
                showBluetoothRationalePopup();
            } else {
                showBluetoothDeniedPopup();
            }
            return;
        }
        if (!Permissions.LocationPermission.INSTANCE.isGranted(this.application)) {
            if (shouldShowRationale) {
                showLocationRationalePopup();
            } else {
                showLocationDeniedPopup();
            }
        }
        FirmwareUpdateInfo it = firmwareInfo.getValue();
        // Null when prepareFirmwareUpdate has not run on this view model, and in that case nothing
        // starts.
        if (it != null) {
            runFirmwareUpdate(it);
        }
    }

    public final void closeFirmwareUpdate() {
        closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
    }

    public final void dismissFlow() {
        closeCommands.postValue(ViewCommand.NavigateBack.INSTANCE);
    }

    public final void showDialogCommand() {
        getDialogCommandEvents().postValue(ViewCommand.DismissAll.INSTANCE);
    }

    /**
     * Each getter forces its lazy delegate, and the cast narrows the raw value it returns.
     */
    private final EventLiveData<ViewCommand.PermissionsRequest> getNavigationEvents() {
        return (EventLiveData) navigationEvents$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getDialogCommandEvents() {
        return (EventLiveData) dialogCommandEvents$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getBluetoothDeniedEvents() {
        return (EventLiveData) bluetoothDeniedEvents$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getBluetoothRationaleEvents() {
        return (EventLiveData) bluetoothRationaleEvents$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getLocationDeniedEvents() {
        return (EventLiveData) locationDeniedEvents$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getLocationRationaleEvents() {
        return (EventLiveData) locationRationaleEvents$delegate.getValue();
    }

    /**
     * The observe methods return the same objects typed as read-only LiveData, so observers cannot
     * post to them.
     */
    public final LiveData<ViewCommand.PermissionsRequest> observeNavigation() {
        return getNavigationEvents();
    }

    public final LiveData<ViewCommand.DismissAll> observeDialogCommands() {
        return getDialogCommandEvents();
    }

    public final LiveData<ViewCommand.ShowPopupCommand> observeBluetoothDenied() {
        return getBluetoothDeniedEvents();
    }

    public final LiveData<ViewCommand.ShowPopupCommand> observeBluetoothRationale() {
        return getBluetoothRationaleEvents();
    }

    public final LiveData<ViewCommand.ShowPopupCommand> observeLocationDenied() {
        return getLocationDeniedEvents();
    }

    public final LiveData<ViewCommand.ShowPopupCommand> observeLocationRationale() {
        return getLocationRationaleEvents();
    }

    /**
     * Unlike the observe methods, this returns the mutable object itself.
     */
    public final MutableLiveData<ViewCommand.NavigateBack> getCloseCommands() {
        return closeCommands;
    }

    public final EventLiveData<TutorialStep> getTutorialEvents() {
        return tutorialEvents;
    }

    /**
     * Kotlin lateinit pattern: an unset field throws UninitializedPropertyAccessException naming
     * the property, so the return null after it is never reached.
     */
    public final CoroutineDispatchers getDispatchers() {
        CoroutineDispatchers in = dispatchers;
        if (in != null) {
            return in;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchers");
        return null;
    }

    public final EventLiveData<FirmwareUpdater.FirmwareUpdateState> getStateEvents() {
        return stateEvents;
    }

    /**
     * Throws until runFirmwareUpdate or setFirmwareUpdater has stored an updater.
     */
    public final FirmwareUpdater getFirmwareUpdater() {
        FirmwareUpdater in = firmwareUpdater;
        if (in != null) {
            return in;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firmwareUpdater");
        return null;
    }

    /**
     * postValue lets the updater report from any thread. If several values arrive before the main
     * thread runs, observers get only the latest.
     */
    @Override
    public void onProgress(int percent) {
        this.progress.postValue(percent);
    }

    @Override
    public void onStateChanged(FirmwareUpdater.FirmwareUpdateState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        this.stateEvents.postValue(newState);
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final LiveData<Integer> getProgress() {
        return progress;
    }

    public final PetRepository getPetRepo() {
        PetRepository in = petRepo;
        if (in != null) {
            return in;
        }
        Intrinsics.throwUninitializedPropertyAccessException("petRepo");
        return null;
    }

    public final void setFirmwareUpdater(FirmwareUpdater firmwareUpdater) {
        // A null updater is rejected with a NullPointerException.
        Intrinsics.checkNotNullParameter(firmwareUpdater, "<set-?>");
        this.firmwareUpdater = firmwareUpdater;
    }
}
