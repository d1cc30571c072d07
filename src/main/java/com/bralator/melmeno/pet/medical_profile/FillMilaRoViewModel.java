/*
 * Runs a stepped medical-profile flow for one pet. It keeps the current step, the pet and a chosen
 * beacon in LiveData, and tells the host screens what to do through command streams.
 * showPetDetails must be called before initialize, because initialize opens the first screen only
 * when a pet is held and no step is set. startDiseases, startMedications and startSpecialCare each
 * set the step, the progress and the button label. A next click either asks the diseases or
 * medications child to proceed or opens the screen for the step, and notifyDataChanged moves to
 * the summary with the pet's name.
 */
package com.bralator.melmeno.pet.medical_profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.milaro.FillMilaRoView;
import app.milaro.MedicalSection;

import milaro.FillMilaRoContract;

import app.core.EventLiveData;

import kotlin.collections.CollectionsKt;

import beacon.Beacon;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.pet.data.PetRepository;

import pairing.ui.TagKind;

public final class FillMilaRoViewModel extends BaseViewModel implements FillMilaRoContract {

    // --- Core Dependency and State LiveData ---

    private final PetRepository petRepository;
    /**
     * Every navigation path reads this; when it is still null, they all skip opening a screen.
     */
    private final MutableLiveData<PetDetailsDto> petDetails = new MutableLiveData<>();
    /**
     * Only setItems sets this; its device id goes with the Bluetooth contact screen.
     */
    private final MutableLiveData<Beacon> selectedBeacon = new MutableLiveData<>();
    /**
     * Stays null until a start method or notifyDataChanged sets it. setValue updates it at once,
     * so later getValue reads in this class see the new step.
     */
    private final MutableLiveData<MedicalSection> currentStep = new MutableLiveData<>();

    // --- Event-based LiveData for one-time UI actions ---

    private final EventLiveData<Integer> progress = new EventLiveData<>();
    private final EventLiveData<PetDetailsDto> petDetailsEvent = new EventLiveData<>();
    private final EventLiveData<ViewCommand.ShowListCommand> messageCommands = new EventLiveData<>();
    /**
     * Gets View.GONE when the summary opens and View.VISIBLE on going back from it; it is read
     * through getDialogCommands.
     */
    private final EventLiveData<ViewCommand.ResIdCommand> visibilityCommand = new EventLiveData<>();
    /**
     * Carries the completion title, read through getCloseCommands, while bodyCommand carries the
     * body, read through getToastCommands.
     */
    private final EventLiveData<ViewCommand.ShowListCommand> titleCommand = new EventLiveData<>();
    private final EventLiveData<ViewCommand.ShowListCommand> bodyCommand = new EventLiveData<>();

    // These specific commands tell the child fragments to perform actions.
    private final EventLiveData<ViewCommand.Dismiss> diseasesNextCommand = new EventLiveData<>();
    private final EventLiveData<ViewCommand.Dismiss> medicationsNextCommand = new EventLiveData<>();

    // --- Lazy initializers ---

    private final Lazy<EventLiveData<ViewCommand.DismissAll>> navigationCommand =
            LazyKt.lazy(LiveDataFactory.INSTANCE);

    public FillMilaRoViewModel(@NonNull PetRepository petRepository) {
        this.petRepository = petRepository;
    }

    // --- FillMilaRoView implementation ---

    @Override
    public void showPetDetails(@NonNull PetDetailsDto petDetailsDto) {
        // MutableLiveData.setValue must run on the main thread; initialize and every navigation
        // path read this value.
        this.petDetails.setValue(petDetailsDto);
    }

    @Override
    public void startSpecialCare() {
        currentStep.setValue(MedicalSection.SPECIAL_CARE);
        // 100 marks the last input step; startDiseases posts 33 and startMedications 66, so the
        // three steps fill the bar in thirds.
        progress.postValue(100);
        messageCommands.postValue(new ViewCommand.ShowListCommand(R.string.COMMON_SKIP));
    }

    @Override
    public void showProgress() {
        // Posts on the lazily built stream, the same instance that getSaveCommands returns.
        getNavigationCommand().postValue(ViewCommand.DismissAll.INSTANCE);
    }

    @Override
    public void onLeftClicked() { //back clicked
        navigateBack();
        // This check runs after the step back is posted and leaves currentStep at SUMMARY; it only
        // brings back the view that notifyDataChanged hid.
        if (currentStep.getValue() == MedicalSection.SUMMARY) {
            visibilityCommand.postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
        }
    }

    @Override
    public void onRightClicked() { //next clicked
        final MedicalSection step = currentStep.getValue();
        // With no step set yet, a next click does nothing.
        if (step == null) return;

        switch (step) {
            case DISEASES:
                // For DISEASES and MEDICATIONS this class does not navigate here; their next
                // screen opens only when onSaveClicked is called.
                diseasesNextCommand.postValue(ViewCommand.Dismiss.INSTANCE);
                break;
            case MEDICATIONS:
                medicationsNextCommand.postValue(ViewCommand.Dismiss.INSTANCE);
                break;
            default:
                // SPECIAL_CARE and SUMMARY go straight on, and for SUMMARY that means finish.
                openCurrentStep();
                break;
        }
    }

    /**
     * Needs both a step and a pet, and returns silently if either is null; each step opens its own
     * screen with the pet, except SUMMARY, which ends the flow.
     */
    private void openCurrentStep() {
        final MedicalSection step = currentStep.getValue();
        if (step == null) return;

        final PetDetailsDto pet = petDetails.getValue();
        if (pet == null) return;

        switch (step) {
            case DISEASES:
                navigate(new FragmentCommand.PetDetailsScreen(pet));
                break;
            case MEDICATIONS:
                navigate(new FragmentCommand.SpecialCareScreen(pet));
                break;
            case SPECIAL_CARE:
                navigate(new FragmentCommand.MedicalSummaryScreen(pet));
                break;
            case SUMMARY:
                finish();
                break;
        }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void onSaveClicked() {
        // Follows the same path a next click takes on SPECIAL_CARE or SUMMARY, and it is the only
        // way forward from DISEASES and MEDICATIONS.
        openCurrentStep();
    }

    @Override
    public void showMessage(@NonNull ViewCommand.ShowListCommand setTextFromResources) {
        messageCommands.postValue(setTextFromResources);
    }


    public void startDiseases() {
        currentStep.setValue(MedicalSection.DISEASES);
        progress.postValue(33);
        messageCommands.postValue(new ViewCommand.ShowListCommand(R.string.COMMON_SKIP));
    }

    public void startMedications() {
        currentStep.setValue(MedicalSection.MEDICATIONS);
        progress.postValue(66);
        messageCommands.postValue(new ViewCommand.ShowListCommand(R.string.COMMON_SKIP));
    }

    @Override
    public void initialize() {
        super.initialize();
        // Only a first start opens the diseases screen; once any step is set, a repeat initialize
        // opens nothing, and it opens nothing while no pet is held.
        if (currentStep.getValue() == null) {
            PetDetailsDto currentPetDetails = petDetails.getValue();
            if (currentPetDetails != null) {
                navigate(new FragmentCommand.DiseasesScreen(currentPetDetails));
            }
        }
    }

    @Override
    public void openDetail(@NonNull TagKind type) {
        switch (type) {
            case MELMENO_QR:
                handleQrScan();
                break;
            case BLUETOOTH_TAG:
                handleBluetoothScan();
                break;
        }
    }

    private void handleQrScan() {
        PetDetailsDto pet = petDetails.getValue();
        if (pet != null) {
            navigate(new FragmentCommand.TelvoNiaScreen(pet));
        }
        // finish runs even when no pet is held, whereas the Bluetooth path below finishes only
        // with a pet.
        finish();
    }

    private void handleBluetoothScan() {
        PetDetailsDto pet = petDetails.getValue();
        if (pet != null) {
            Beacon beacon = selectedBeacon.getValue();
            navigate(new FragmentCommand.PetContactEvent(pet.getId(), pet,
                    beacon != null ? beacon.getDeviceId() : null));
            finish();
        }
    }

    @Override
    public void notifyDataChanged() {
        visibilityCommand.postValue(new ViewCommand.ResIdCommand(View.GONE));
        // The step is set before the title and body are posted, so a later onLeftClicked sees
        // SUMMARY and restores the hidden view.
        currentStep.setValue(MedicalSection.SUMMARY);
        // The name falls back to "" when the pet or its name is missing; a pet named Rex gives
        // listOf("Rex") as the single argument.
        titleCommand.postValue(new ViewCommand.ShowListCommand(R.string.ADD_PET_MEDICAL_PROFILE_COMPLETION_TITLE,
                CollectionsKt.listOf(
                        petDetails.getValue() != null && petDetails.getValue().getName() != null
                                ? petDetails.getValue().getName() : ""
                )
        ));

        bodyCommand.postValue(new ViewCommand.ShowListCommand(R.string.ADD_PET_MEDICAL_PROFILE_COMPLETION_BODY,
                CollectionsKt.listOf(
                        petDetails.getValue() != null && petDetails.getValue().getName() != null
                                ? petDetails.getValue().getName() : ""
                )
        ));
        messageCommands.postValue(new ViewCommand.ShowListCommand(R.string.COMMON_DONE));
    }

    @Override
    public void setItems(@NonNull Beacon beacon) {
        this.selectedBeacon.setValue(beacon);
    }


    // --- Navigation ---

    private EventLiveData<ViewCommand.DismissAll> getNavigationCommand() {
        // The first call builds the stream through LiveDataFactory, and later calls return that
        // same instance.
        return navigationCommand.getValue();
    }

    @Override
    public LiveData<ViewCommand.DismissAll> getSaveCommands() {
        return getNavigationCommand();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getMessageCommands() {
        return messageCommands;
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getDialogCommands() {
        return visibilityCommand;
    }

    @Override
    public LiveData<Integer> getProgress() {
        return progress;
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getToastCommands() {
        return bodyCommand;
    }

    /**
     * Posted by onRightClicked while the step is DISEASES, as getMedicationsNextCommand is for
     * MEDICATIONS.
     */
    public LiveData<ViewCommand.Dismiss> getDiseasesNextCommand() {
        return diseasesNextCommand;
    }

    public LiveData<ViewCommand.Dismiss> getMedicationsNextCommand() {
        return medicationsNextCommand;
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getCloseCommands() {
        return titleCommand;
    }

    // --- What FillMilaRoActivity carries out: the screens to open, the step back and the end ---

    private final EventLiveData<ViewCommand.Unit> refreshCommands = new EventLiveData<>();
    private final EventLiveData<ViewCommand.FinishCommand> finishCommands = new EventLiveData<>();

    @Override
    public LiveData<ViewCommand.NavigateCommand> getNavigationCommands() {
        // Returns the stream from getNavigateCommands rather than a field of this class.
        return getNavigateCommands();
    }

    @Override
    public LiveData<ViewCommand.Unit> getRefreshCommands() {
        return refreshCommands;
    }

    @Override
    public LiveData<ViewCommand.FinishCommand> getFinishCommands() {
        return finishCommands;
    }

    @Override
    public void navigateBack() {
        // onLeftClicked relies on this post for the step back.
        refreshCommands.post(ViewCommand.Unit.INSTANCE);
    }

    @Override
    public void finish() {
        // Reached from goBack, from the SUMMARY step and from the scan handlers.
        finishCommands.post(ViewCommand.FinishCommand.INSTANCE);
    }
}
