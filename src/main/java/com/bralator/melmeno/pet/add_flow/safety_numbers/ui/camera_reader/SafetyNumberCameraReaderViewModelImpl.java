/*
 * Turns recognized text into UI commands for a safety-number camera scanner and holds the few
 * values that shape them. The camera flag, scanned text, scan type and error flag are state that
 * is read back; the other fields are one-shot event streams that only carry commands out.
 * onTextRecognized validates text, fills the scanned text and updates the icon, error and
 * confirm-enabled streams. confirm reads that text back, toggleCamera flips the camera flag and
 * reports the change, and onViewReady turns the stored scan type into title and hint commands.
 * setScanType must therefore run before onViewReady for a title to appear.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;
import app.nordatro.PetIdentifierType;
import app.pelvozo.SafetyNumberCameraView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SafetyNumberCameraReaderViewModelImpl extends BaseViewModel implements SafetyNumberCameraView {
    /**
     * Each holder builds its LiveData on first access through the matching getter, and then
     * returns that same instance every time.
     */
    private final Lazy scannedText;
    private final Lazy cameraActive;
    private final Lazy scanErrorShown;
    private final Lazy scanType;
    private final Lazy scannedTextEvents;
    private final Lazy iconEvents;
    private final Lazy enabledEvents;
    private final Lazy hintEvents;
    private final Lazy scanIconEvents;
    private final Lazy clipboardEvents;
    private final Lazy closeEvents;
    private final Lazy openEvents;
    private final Lazy titleEvents;
    /**
     * This stream is created at construction rather than lazily, and it is the only one that
     * carries the error message.
     */
    private final EventLiveData<ViewCommand.ShowNavItemCommand> messageEvents = new EventLiveData<>();

    public SafetyNumberCameraReaderViewModelImpl() {
        this.scannedText = LazyKt.lazy(ScannedTextStateFactory.INSTANCE);
        this.cameraActive = LazyKt.lazy(CameraActiveStateFactory.INSTANCE);
        this.scanErrorShown = LazyKt.lazy(ErrorShownStateFactory.INSTANCE);
        this.scanType = LazyKt.lazy(ScanTypeStateFactory.INSTANCE);
        this.scannedTextEvents = LazyKt.lazy(ScannedTextEventFactory.INSTANCE);
        this.iconEvents = LazyKt.lazy(CameraIconEventFactory.INSTANCE);
        this.enabledEvents = LazyKt.lazy(ScanStateEventFactory.INSTANCE);
        this.hintEvents = LazyKt.lazy(HintEventFactory.INSTANCE);
        this.scanIconEvents = LazyKt.lazy(ScanIconEventFactory.INSTANCE);
        this.clipboardEvents = LazyKt.lazy(ClipboardTextEventFactory.INSTANCE);
        this.closeEvents = LazyKt.lazy(CameraCloseEventFactory.INSTANCE);
        this.openEvents = LazyKt.lazy(CameraOpenEventFactory.INSTANCE);
        this.titleEvents = LazyKt.lazy(TitleEventFactory.INSTANCE);
    }

    @Override
    public void onTextRecognized(String text) {
        Object value = getCameraActive().getValue();
        // While the camera flag is TRUE, all recognized text is dropped and no stream is updated.
        if (Intrinsics.areEqual(value, Boolean.TRUE)) {
            return;
        }
        // Whitespace is stripped before the length is checked
        String compactText = new Regex("\\s").replace(text, "");
        // Only the non-whitespace length counts: "1234 5678 9012 345" compacts to 15 characters
        // and is accepted, while 16 non-space characters are rejected.
        if (compactText.length() > 15) {
            getScanIconEvents().postValue(new ViewCommand.SetProgressCommand(R.drawable.text_reader_error));
            // Checking the flag first shows the message for the first rejected text only; later
            // rejections skip it until an accepted input resets the flag.
            if (Intrinsics.areEqual(getScanErrorShown().getValue(), Boolean.FALSE)) {
                getScanErrorShown().postValue(Boolean.TRUE);
                messageEvents.postValue(new ViewCommand.ShowNavItemCommand(R.string.ADD_PET_SAFETY_NUMBERS_CAMERA_SCANNER_ERROR, R.color.black, null, null, null, null, null));
            }
            // Rejected text leaves the stored scanned text unchanged, so confirm can still emit
            // the last accepted value.
            getEnabledEvents().postValue(new ViewCommand.SetEnabledCommand(false));
        return;
        }
        // Resetting here allows the error message to appear again on the next over-long input.
        getScanErrorShown().postValue(Boolean.FALSE);
        // All-whitespace text gives the idle icon but is still accepted: it stores an empty string
        // and enables confirm.
        getScanIconEvents().postValue(new ViewCommand.SetProgressCommand(StringsKt.isBlank(text) ? R.drawable.text_reader_idle : R.drawable.text_reader_success));
        getScannedText().postValue(compactText);
        getScannedTextEvents().postValue(new ViewCommand.ShowTextCommand(compactText));
        getEnabledEvents().postValue(new ViewCommand.SetEnabledCommand(true));
    }
       
    @Override
    public void setScanType(PetIdentifierType type) {
        // setValue applies the type at once, unlike postValue, so an onViewReady call that follows
        // reads it; LiveData requires this call on the main thread.
        getScanType().setValue(type);
    }

    @Override
    public void confirm() {
        // This is null until onTextRecognized has accepted an input, and then nothing is emitted.
        String value = getScannedText().getValue();
        if (value != null) {
            // Each call emits again, so repeated confirms deliver the same text more than once.
            getClipboardEvents().postValue(value);
    }
}

    @Override
    public void onViewReady() {
        super.onViewReady();
        PetIdentifierType value = getScanType().getValue();
        // Title is posted before hint; both use the same type value read once above.
        if (value != null) {
            int titleRes;
            switch (value) {
                case MICRO_CHIP_NUMBER:
                    titleRes = R.string.ADD_PET_SAFETY_NUMBERS_MICROCHIP_SECTION;
                    break;
                case LICENSE_NUMBER:
                    titleRes = R.string.ADD_PET_SAFETY_NUMBERS_LICENSE_SECTION;
                    break;
                // Any enum constant other than the two handled throws instead of posting a title.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            getTitleEvents().postValue(new ViewCommand.ShowListCommand(titleRes));
            int hintRes;
            switch (value) {
                case MICRO_CHIP_NUMBER:
                    hintRes = R.string.ADD_PET_SAFETY_NUMBERS_MICROCHIP_HINT;
                    break;
                case LICENSE_NUMBER:
                    hintRes = R.string.ADD_PET_SAFETY_NUMBERS_LICENSE_HINT;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            getHintEvents().postValue(new ViewCommand.ShowListCommand(hintRes));
    }
}
 
    @Override
    public void toggleCamera() {
        // TRUE goes to the restart stream; FALSE and an unset value both go to the stop stream.
        if (Intrinsics.areEqual(getCameraActive().getValue(), Boolean.TRUE)) {
            getOpenEvents().postValue(ViewCommand.DismissAll.INSTANCE);
    } else {
            getCloseEvents().postValue(ViewCommand.DismissAll.INSTANCE);
}
        // The icon is chosen from the value before the flip below: a TRUE flag shows the camera
        // icon and a FALSE flag shows the refresh icon.
        getIconEvents().postValue(new ViewCommand.SetProgressCommand(Intrinsics.areEqual(getCameraActive().getValue(), Boolean.TRUE) ? R.drawable.ic_camera_grey_24dp : R.drawable.ic_refresh_grey));
        MutableLiveData<Boolean> cameraActive = getCameraActive();
        Boolean currentValue = getCameraActive().getValue();
        // A missing value counts as false, so it toggles to true
        cameraActive.setValue(Boolean.valueOf(!(currentValue == null ? false : currentValue.booleanValue())));
}

    /**
     * These getters force the lazy holders and cast the untyped result back to the stream type the
     * matching factory built.
     */
    private final EventLiveData<ViewCommand.SetProgressCommand> getIconEvents() {
        return (EventLiveData) this.iconEvents.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getEnabledEvents() {
        return (EventLiveData) this.enabledEvents.getValue();
    }

    private final MutableLiveData<Boolean> getScanErrorShown() {
        return (MutableLiveData) this.scanErrorShown.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getCloseEvents() {
        return (EventLiveData) this.closeEvents.getValue();
    }

    private final MutableLiveData<PetIdentifierType> getScanType() {
        return (MutableLiveData) this.scanType.getValue();
    }

    private final MutableLiveData<Boolean> getCameraActive() {
        return (MutableLiveData) this.cameraActive.getValue();
    }

    private final MutableLiveData<String> getScannedText() {
        return (MutableLiveData) this.scannedText.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getOpenEvents() {
        return (EventLiveData) this.openEvents.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getScannedTextEvents() {
        return (EventLiveData) this.scannedTextEvents.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getScanIconEvents() {
        return (EventLiveData) this.scanIconEvents.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getTitleEvents() {
        return (EventLiveData) this.titleEvents.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getHintEvents() {
        return (EventLiveData) this.hintEvents.getValue();
    }

    private final EventLiveData<String> getClipboardEvents() {
        return (EventLiveData) this.clipboardEvents.getValue();
    }

    /**
     * Returns the title events.
     */
    @Override
    public LiveData<ViewCommand.ShowListCommand> getTitleCommands() {
        return getTitleEvents();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getScannedTextCommands() {
        return getScannedTextEvents();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getHintCommands() {
        return getHintEvents();
    }

    /**
     * The confirm-enabled commands come from onTextRecognized: false on rejected text and true on
     * accepted text.
     */
    @Override
    public LiveData<ViewCommand.SetEnabledCommand> getConfirmEnabledCommands() {
        return getEnabledEvents();
    }

    /**
     * Returns the open events. The close events go out through getStopCameraCommands.
     */
    @Override
    public LiveData<ViewCommand.DismissAll> getRestartCameraCommands() {
        return getOpenEvents();
    }

    /** The scan error, shown as a snackbar on the parent dialog. */
    @Override
    public LiveData<ViewCommand.ShowNavItemCommand> getErrorMessageCommands() {
        return messageEvents;
    }

    @Override
    public LiveData<String> getConfirmedText() {
        return getClipboardEvents();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> getActionIconCommands() {
        return getIconEvents();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> getScannerStateIconCommands() {
        return getScanIconEvents();
    }

    /**
     * This stream receives the events that toggleCamera posts when the camera flag is not TRUE.
     */
    @Override
    public LiveData<ViewCommand.DismissAll> getStopCameraCommands() {
        return getCloseEvents();
    }
}
