/*
 * Drives the screen where a pet's microchip and license numbers are entered, disabled or scanned,
 * then saved. Number edits and toggles mutate two SafetyNumber states in place and recompute
 * whether continuing is allowed; scanner results also push the updated number to the view.
 * Confirming the info action submits both numbers to the loader for the pet id taken from full
 * details or, failing that, the small pet; with no id the numbers are posted back instead. All
 * state and event streams are lazily created LiveData, exposed read-only through the observe
 * accessors, and view setup in onViewCreated reads whichever pet data was supplied beforehand.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.ApiResult;
import app.core.EventLiveData;
import app.dialog.PendingAction;
import app.petdetails.SetPetNordaTroViewModel;
import app.safety.model.SafetyNumber;
import app.safety.model.SafetyNumberData;
import app.safety.model.SafetyNumberEventData;
import app.safety.model.UpdateSafetyNumberRequestData;
import app.nordatro.PetIdentifierType;
import app.usecase.BackendUseCase;

import com.bralator.common.models.SmallPet;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto;
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.UpdateSafetyNumberDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.InfoActionExtraData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import petdata.PetDetailsLoader;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class SetPetNordaTroViewModelImpl extends BaseViewModel
        implements SetPetNordaTroViewModel {

    /**
     * Runs the save request; its callback hides progress, then posts the saved pet or shows the
     * network error.
     */
    private final PetDetailsLoader updateNordaTroUseCase;

    /* ── MutableLiveData fields ── */
    private final Lazy petNameData = LazyKt.lazy(PetNameState.INSTANCE);
    private final Lazy petDetailsData = LazyKt.lazy(PetDetailsState.INSTANCE);
    private final Lazy smallPetData = LazyKt.lazy(SmallPetState.INSTANCE);
    /**
     * Microchip and license state start holding an empty SafetyNumber, while name, details and
     * small pet hold null until a show method sets them.
     */
    private final Lazy microChipNumberData = LazyKt.lazy(MicroChipNumberState.INSTANCE);
    private final Lazy licenseNumberData = LazyKt.lazy(LicenseNumberState.INSTANCE);

    /* ── EventLiveData fields ── */
    private final Lazy bodyCommandEvent = LazyKt.lazy(BodyCommandSource.INSTANCE);
    /**
     * One-shot streams the view observes; this class only ever writes to them with postValue or
     * post, so writes can come from any thread.
     */
    private final Lazy continueEnabledEvent = LazyKt.lazy(ContinueEnabledSource.INSTANCE);
    private final Lazy buttonCommandEvent = LazyKt.lazy(ButtonCommandSource.INSTANCE);
    private final Lazy microChipNumberEvent = LazyKt.lazy(MicroChipNumberEventSource.INSTANCE);
    private final Lazy licenseNumberEvent = LazyKt.lazy(LicenseNumberEventSource.INSTANCE);
    private final Lazy mismatchEvent = LazyKt.lazy(MismatchEventSource.INSTANCE);
    private final Lazy savedPetEvent = LazyKt.lazy(SavedPetEventSource.INSTANCE);
    private final Lazy dialogCommandEvent = LazyKt.lazy(DialogCommandSource.INSTANCE);

    /**
     * The loader is required: a null argument is rejected before any field is built.
     */
    public SetPetNordaTroViewModelImpl(PetDetailsLoader updateNordaTroUseCase) {
        super();
        Intrinsics.checkNotNullParameter(updateNordaTroUseCase, "updateNordaTroUseCase");
        this.updateNordaTroUseCase = updateNordaTroUseCase;
    }

    /**
     * Guarantees both number states are non-null before in-place edits, replacing a null with an
     * empty number that is not disabled; without it the edit methods would silently drop input.
     */
    private final void ensureDataInitialized() {
        if (getMicroChipNumberData().getValue() == null) {
            getMicroChipNumberData().setValue(new SafetyNumber(null, false));
        }

        if (getLicenseNumberData().getValue() == null) {
            getLicenseNumberData().setValue(new SafetyNumber(null, false));
        }
    }

    /**
     * The pet id comes from full details first and the small pet second, so an id on details wins
     * even when a small pet was also shown.
     */
    private final void submitNordaTro() {
        PetDetailsDto dto = getPetDetailsData().getValue();
        String id = null;
        if (dto != null) {
            id = dto.getId();
        }
        // Details without an id also fall through to the small pet, not only missing details.
        if (id == null) {
            SmallPet pet = getSmallPetData().getValue();
            if (pet != null) {
                id = pet.getId();
            }
        }
        // A save needs an id and both numbers; if either number is null neither the save nor the
        // fallback post happens.
        if (id != null) {
            SafetyNumber microChipNumber = getMicroChipNumberData().getValue();
            if (microChipNumber != null) {
                SafetyNumber licenseNumber = getLicenseNumberData().getValue();
                if (licenseNumber != null) {
                    SafetyNumberDto microChipDto = new SafetyNumberDto(microChipNumber);
                    SafetyNumberDto licenseDto = new SafetyNumberDto(licenseNumber);
                    UpdateSafetyNumberDto petSafetyNumber = new UpdateSafetyNumberDto(microChipDto, licenseDto);
                    performUpdate(new UpdateSafetyNumberRequestData(id, petSafetyNumber));
                    return;
                }
            }
        }
        // Without a known pet id the entered numbers are handed back instead of being saved
        SafetyNumber microChipNumber = getMicroChipNumberData().getValue();
        if (microChipNumber != null) {
            SafetyNumber licenseNumber = getLicenseNumberData().getValue();
            if (licenseNumber != null) {
                EventLiveData<SafetyNumberData> mismatch = getMismatchEvent();
                // Both were checked non-null just above, so these checks cannot fail here.
                Intrinsics.checkNotNull(microChipNumber);
                Intrinsics.checkNotNull(licenseNumber);
                mismatch.postValue(new SafetyNumberData(microChipNumber, licenseNumber));
            }
        }
    }

    /**
     * Recomputes the continue state from scratch on each call and posts it, so the view always
     * receives the latest combined verdict. A null SafetyNumber or null value counts as missing,
     * and missing text gives a length of zero for the length limits.
     */
    private final void refreshContinueEnabled() {
        boolean microChipMissing = true;
        SafetyNumber microChip = getMicroChipNumberData().getValue();
        if (microChip != null) {
            String micro = microChip.getValue();
            if (micro != null) {
                microChipMissing = StringsKt.isBlank(micro);
            }
        }
        // A blank number is only accepted while it is disabled
        boolean microOk = true;
        // A missing number blocks only when its state exists and is not disabled; for example
        // microchip "ABC" with a blank, enabled license gives licOk false and continue disabled,
        // while toggling the license off makes it true.
        if (microChipMissing) {
            SafetyNumber microChipState = getMicroChipNumberData().getValue();
            if (microChipState != null && !microChipState.isDisabled()) {
                microOk = false;
            }
        }
        boolean licMissing = true;
        SafetyNumber license = getLicenseNumberData().getValue();
        if (license != null) {
            String lic = license.getValue();
            if (lic != null) {
                licMissing = StringsKt.isBlank(lic);
            }
        }
        boolean licOk = true;
        if (licMissing) {
            SafetyNumber licenseState = getLicenseNumberData().getValue();
            if (licenseState != null && !licenseState.isDisabled()) {
                licOk = false;
            }
        }
        // Microchip numbers may have at most 15 characters, license numbers at most 18
        SafetyNumber microNum = getMicroChipNumberData().getValue();
        // Lengths count raw characters, including surrounding spaces; a 15-character microchip
        // still passes, as the test is strictly greater than 15.
        int microLen = 0;
        if (microNum != null) {
            String v = microNum.getValue();
            if (v != null) {
                microLen = v.length();
            }
        }
        boolean tooLong1 = microLen > 15;
        SafetyNumber licNum = getLicenseNumberData().getValue();
        int licLen = 0;
        if (licNum != null) {
            String v = licNum.getValue();
            if (v != null) {
                licLen = v.length();
            }
        }
        boolean tooLong2 = licLen > 18;
        // Example: a 16-character microchip blocks continue even when the license is fine, while a
        // disabled blank license does not.
        getContinueEnabledEvent().postValue(new ViewCommand.SetEnabledCommand(microOk && licOk && !tooLong1 && !tooLong2));
    }

    /**
     * Progress is shown before the request and hidden first in the callback, so it is cleared for
     * every result, including ones that are neither Success nor Failure.
     */
    private final void performUpdate(UpdateSafetyNumberRequestData request) {
        showRequestProgress();
        final class PerformUpdateCallback extends Lambda implements Function1 {
            public final void onResult(ApiResult<PetDetailsDto> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // Calls go through the static helpers because this local class reaches the view
                // model's members through them.
                SetPetNordaTroViewModelImpl.onUpdateCompleted(SetPetNordaTroViewModelImpl.this);
                if (result instanceof ApiResult.Success) {
                    SetPetNordaTroViewModelImpl.savedPetEventFor(SetPetNordaTroViewModelImpl.this)
                            .post(((ApiResult.Success) result).getData());
                } else if (result instanceof ApiResult.Failure) {
                    SetPetNordaTroViewModelImpl.onUpdateFailed(SetPetNordaTroViewModelImpl.this,
                            (ApiResult.Failure) result);
                }
            }

            PerformUpdateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                onResult((ApiResult) result);
                return Unit.INSTANCE;
            }
        }
        // The request runs in the view model's scope, so it is cancelled when the view model is
        // cleared, with the default dispatcher handling the work.
        updateNordaTroUseCase.execute(request, ViewModelKt.getViewModelScope(this),
                Dispatchers.getDefault(), new PerformUpdateCallback());
    }

    /**
     * Uses setValue, so this and the other show methods must be called on the main thread;
     * onViewCreated reads what they stored.
     */
    @Override
    public void showPetDetails(PetDetailsDto pet) {
        Intrinsics.checkNotNullParameter(pet, "pet");
        getPetDetailsData().setValue(pet);
    }

    /**
     * Confirming the info action is what triggers the save; the extra data itself is not read.
     */
    @Override
    public void onInfoActionSelected(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        submitNordaTro();
    }

    /**
     * Applies a number delivered by an event, typically a scan, to the matching state and echoes
     * the updated number to the view; unlike typed edits it does not recompute the continue state.
     */
    @Override
    public void showSafetyStatus(SafetyNumberEventData event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ensureDataInitialized();
        PetIdentifierType type = event.getType();
        if (type == PetIdentifierType.MICRO_CHIP_NUMBER) {
            SafetyNumber microChipNumber = getMicroChipNumberData().getValue();
            if (microChipNumber != null) {
                // The SafetyNumber is edited in place, so the state LiveData emits nothing; the
                // view learns of the change only through the event posted next.
                microChipNumber.setValue(event.getValue());
            }
            SafetyNumber updatedMicroChipNumber = getMicroChipNumberData().getValue();
            if (updatedMicroChipNumber != null) {
                getMicroChipNumberEvent().postValue(updatedMicroChipNumber);
            }
        } else if (type == PetIdentifierType.LICENSE_NUMBER) {
            SafetyNumber licenseNumber = getLicenseNumberData().getValue();
            if (licenseNumber != null) {
                licenseNumber.setValue(event.getValue());
            }
            SafetyNumber updatedLicenseNumber = getLicenseNumberData().getValue();
            if (updatedLicenseNumber != null) {
                getLicenseNumberEvent().postValue(updatedLicenseNumber);
            }
        }
    }

    /**
     * Stores typed text for the given identifier type and then refreshes the continue state; a
     * type other than microchip or license changes nothing but still triggers the refresh.
     */
    @Override
    public void onNumberSelected(String text, PetIdentifierType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        // Must run before the reads below so the in-place edit always has an object to change.
        ensureDataInitialized();
        if (type == PetIdentifierType.MICRO_CHIP_NUMBER) {
            SafetyNumber microChipNumber = getMicroChipNumberData().getValue();
            if (microChipNumber != null) {
                microChipNumber.setValue(text);
            }
        } else if (type == PetIdentifierType.LICENSE_NUMBER) {
            SafetyNumber licenseNumber = getLicenseNumberData().getValue();
            if (licenseNumber != null) {
                licenseNumber.setValue(text);
            }
        }
        // Runs after the edit so the verdict reflects the new text.
        refreshContinueEnabled();
    }

    /**
     * A checked toggle marks that number disabled, which lets it stay blank without blocking
     * continue; unchecking makes blank text block again.
     */
    @Override
    public void onNumberToggled(boolean isChecked, PetIdentifierType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        ensureDataInitialized();
        if (type == PetIdentifierType.MICRO_CHIP_NUMBER) {
            SafetyNumber microChipNumber = getMicroChipNumberData().getValue();
            if (microChipNumber != null) {
                microChipNumber.setDisabled(isChecked);
            }
        } else if (type == PetIdentifierType.LICENSE_NUMBER) {
            SafetyNumber licenseNumber = getLicenseNumberData().getValue();
            if (licenseNumber != null) {
                licenseNumber.setDisabled(isChecked);
            }
        }
        refreshContinueEnabled();
    }

    /**
     * Instead of leaving directly, asks the view for confirmation; the pending action tags the
     * popup so the confirm choice can be routed back to this flow.
     */
    @Override
    public void navigateBack() {
        getDialogCommandEvent().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(
                R.string.ADD_PET_SAFETY_NUMBERS_DIALOG_HEADER, R.string.ADD_PET_SAFETY_NUMBERS_DIALOG_BODY,
                R.string.ADD_PET_SAFETY_NUMBERS_DIALOG_BUTTON1, R.string.COMMON_GO_BACK,
                PendingAction.SET_SAFETY_NUMBERS_CONFIRMATION,
                CollectionsKt.emptyList(), null, null)));
    }

    /* ── remaining public methods ── */

    @Override
    public void showTitle(String petName) {
        // Stores the fallback name used only when neither full details nor a small pet was shown
        // before onViewCreated.
        Intrinsics.checkNotNullParameter(petName, "petName");
        getPetNameData().setValue(petName);
    }

    /**
     * Builds the body text and button label from pet data stored earlier, so showPet,
     * showPetDetails or showTitle must run before this.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        String name = null;
        PetDetailsDto dto = getPetDetailsData().getValue();
        if (dto != null) {
            name = dto.getName();
        }
        // A shown small pet stops the lookup even if its name is null, so the title name is used
        // only when no small pet exists; with no name found the body text is not posted.
        if (name == null) {
            SmallPet pet = getSmallPetData().getValue();
            if (pet != null) {
                name = pet.getName();
            } else {
                name = getPetNameData().getValue();
            }
        }
        if (name != null) {
            getBodyCommandEvent().postValue(new ViewCommand.ShowListCommand(R.string.ADD_PET_SAFETY_NUMBERS_BODY,
                    CollectionsKt.listOf(name)));
        }
        // ADD_NEW_PET appears only when neither pet details nor a small pet was provided; any
        // shown pet gives COMMON_SAVE.
        int text = getPetDetailsData().getValue() == null && getSmallPetData().getValue() == null
                ? R.string.ADD_NEW_PET : R.string.COMMON_SAVE;
        getButtonCommandEvent().postValue(new ViewCommand.ShowListCommand(text, null));
    }

    /**
     * Clearing a number opens the scanner for that same identifier type rather than editing state
     * here.
     */
    @Override
    public void onNumberCleared(PetIdentifierType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        navigate(new FragmentCommand.ShowSafetyNumberScanner(type));
    }

    /**
     * Stored small pet serves as the second source for both the pet id when saving and the name in
     * onViewCreated.
     */
    @Override
    public void showPet(SmallPet smallPet) {
        Intrinsics.checkNotNullParameter(smallPet, "smallPet");
        getSmallPetData().setValue(smallPet);
    }

    /**
     * Gives the update callback access to the saved-pet stream.
     */
    public static final EventLiveData savedPetEventFor(SetPetNordaTroViewModelImpl self) {
        return self.getSavedPetEvent();
    }

    public static final void onUpdateFailed(
            SetPetNordaTroViewModelImpl self, ApiResult.Failure failure) {
        self.showNetworkError(failure);
    }

    /**
     * Paired with showRequestProgress in performUpdate; the callback calls it before handling the
     * result.
     */
    public static final void onUpdateCompleted(SetPetNordaTroViewModelImpl self) {
        self.hideRequestProgress();
    }

    /* ── typed getters ── */
    private EventLiveData<SafetyNumberData> getMismatchEvent() { return (EventLiveData<SafetyNumberData>) mismatchEvent.getValue(); }
    /**
     * Each getter creates its LiveData on first call through the matching Lazy and casts it to its
     * element type.
     */
    private EventLiveData<ViewCommand.SetEnabledCommand> getContinueEnabledEvent() { return (EventLiveData<ViewCommand.SetEnabledCommand>) continueEnabledEvent.getValue(); }
    private MutableLiveData<SafetyNumber> getLicenseNumberData() { return (MutableLiveData<SafetyNumber>) licenseNumberData.getValue(); }
    private MutableLiveData<SafetyNumber> getMicroChipNumberData() { return (MutableLiveData<SafetyNumber>) microChipNumberData.getValue(); }
    private MutableLiveData<PetDetailsDto> getPetDetailsData() { return (MutableLiveData<PetDetailsDto>) petDetailsData.getValue(); }
    private MutableLiveData<String> getPetNameData() { return (MutableLiveData<String>) petNameData.getValue(); }
    private EventLiveData<PetDetailsDto> getSavedPetEvent() { return (EventLiveData<PetDetailsDto>) savedPetEvent.getValue(); }
    private EventLiveData<ViewCommand.ShowListCommand> getBodyCommandEvent() { return (EventLiveData<ViewCommand.ShowListCommand>) bodyCommandEvent.getValue(); }
    private EventLiveData<ViewCommand.ShowListCommand> getButtonCommandEvent() { return (EventLiveData<ViewCommand.ShowListCommand>) buttonCommandEvent.getValue(); }
    private EventLiveData<SafetyNumber> getLicenseNumberEvent() { return (EventLiveData<SafetyNumber>) licenseNumberEvent.getValue(); }
    private EventLiveData<SafetyNumber> getMicroChipNumberEvent() { return (EventLiveData<SafetyNumber>) microChipNumberEvent.getValue(); }
    private EventLiveData<ViewCommand.ShowPopupCommand> getDialogCommandEvent() { return (EventLiveData<ViewCommand.ShowPopupCommand>) dialogCommandEvent.getValue(); }
    private MutableLiveData<SmallPet> getSmallPetData() { return (MutableLiveData<SmallPet>) smallPetData.getValue(); }

    /* ── observable accessors ── */
    @Override
    public LiveData<PetDetailsDto> observePetDetails() { return getSavedPetEvent(); }
    /**
     * Accessor names do not describe their streams: observeHistory carries microchip updates,
     * observeReminders license updates, observeNavigation the continue verdict, observeSafety the
     * unsaved numbers, observeMessage the body text and observeDialog the button label.
     */
    @Override
    public LiveData<SafetyNumber> observeHistory() { return getMicroChipNumberEvent(); }
    @Override
    public LiveData<ViewCommand.ShowPopupCommand> observeUpdateCommand() { return getDialogCommandEvent(); }
    @Override
    public LiveData<ViewCommand.ShowListCommand> observeMessage() { return getBodyCommandEvent(); }
    @Override
    public LiveData<ViewCommand.SetEnabledCommand> observeNavigation() { return getContinueEnabledEvent(); }
    @Override
    public LiveData<SafetyNumberData> observeSafety() { return getMismatchEvent(); }
    @Override
    public LiveData<SafetyNumber> observeReminders() { return getLicenseNumberEvent(); }
    @Override
    public LiveData<ViewCommand.ShowListCommand> observeDialog() { return getButtonCommandEvent(); }

    /**
     * Leaving on dismiss always navigates with the same fixed argument.
     */
    @Override
    public void onDismissed() {
        navigate(new FragmentCommand.BeaconTimeoutAction(7904503098395L));
    }

    /**
     * Nothing happens on dismissing the info action beyond rejecting null data, so the numbers
     * stay unsaved and editable.
     */
    @Override
    public void onInfoActionDismissed(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
    }

}
