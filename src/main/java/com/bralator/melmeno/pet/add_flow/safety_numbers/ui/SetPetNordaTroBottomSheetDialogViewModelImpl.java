/*
 * Backs the safety-number bottom sheet by keeping the chosen pet, as details or as a small pet,
 * and the chosen identifier type in LiveData state, and by turning actions into LiveData commands
 * for the view. Each stream is built by a factory through a Lazy holder on first read, so a getter
 * returns the same instance every time. showPetDetails, showSmallPet and selectNumberType should
 * run before restoreViewState, which reads that state to pick colours, a title and a destination.
 * An entered number goes out on the EventBus and an updated pet goes to observers; after either,
 * and after both click handlers, the sheet closes.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;
import app.safety.model.SafetyNumberEventData;
import app.nordatro.PetIdentifierType;
import app.nordatro.NordaTroView;

import com.bralator.common.models.SmallPet;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class SetPetNordaTroBottomSheetDialogViewModelImpl extends BaseViewModel implements NordaTroView {
    /**
     * Used only in showPetName, which posts a SafetyNumberEventData here.
     */
    private final EventBus eventBus;
    /**
     * Each of these is filled on first access by its factory; until a setter runs, a state's
     * getValue() is null, and restoreViewState treats that as no pet or no type known.
     */
    private final Lazy<MutableLiveData<PetDetailsDto>> petDetailsState$delegate;
    private final Lazy<MutableLiveData<SmallPet>> smallPetState$delegate;
    private final Lazy<MutableLiveData<PetIdentifierType>> safetyNumberTypeState$delegate;
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> titleCommand$delegate;
    private final Lazy<EventLiveData<ViewCommand.CountHolder>> primaryColorCommand$delegate;
    private final Lazy<EventLiveData<ViewCommand.CountHolder>> secondaryColorCommand$delegate;
    private final Lazy<EventLiveData<PetDetailsDto>> petDetailsEvent$delegate;
    private final Lazy<EventLiveData<String>> textEvent$delegate;
    /**
     * Built eagerly, unlike the other streams; dismiss posts Unit here to close the sheet.
     */
    private final EventLiveData<kotlin.Unit> navigateBack = new EventLiveData<>();
    
    public SetPetNordaTroBottomSheetDialogViewModelImpl(EventBus eventBus) {
        super();
        this.eventBus = eventBus;
        petDetailsState$delegate = LazyKt.lazy(PetDetailsStateFactory.INSTANCE);
        smallPetState$delegate = LazyKt.lazy(SmallPetStateFactory.INSTANCE);
        safetyNumberTypeState$delegate = LazyKt.lazy(SafetyNumberTypeStateFactory.INSTANCE);
        titleCommand$delegate = LazyKt.lazy(TitleCommandEventFactory.INSTANCE);
        primaryColorCommand$delegate = LazyKt.lazy(PrimaryColorCommandEventFactory.INSTANCE);
        secondaryColorCommand$delegate = LazyKt.lazy(SecondaryColorCommandEventFactory.INSTANCE);
        petDetailsEvent$delegate = LazyKt.lazy(PetDetailsEventFactory.INSTANCE);
        textEvent$delegate = LazyKt.lazy(TextInputEventFactory.INSTANCE);
    }
    
    @Override
    public void showPetDetails(PetDetailsDto pet) {
        // setValue must run on the main thread and updates at once, so a restoreViewState call
        // right after this sees the pet.
        getPetDetailsState().setValue(pet);
    }
    
    @Override
    public void updatePetDetails(PetDetailsDto pet) {
        // postValue hands the pet to the main thread for observePetDetails observers; the close
        // signal is then posted the same way.
        getPetDetailsEvent().postValue(pet);
        dismiss();
    }
    
    @Override
    public void showPetName(String text) {
        EventBus bus = eventBus;
        PetIdentifierType type = getSafetyNumberTypeState().getValue();
        // Falls back to the microchip number when no type was chosen.
        if (type == null) {
            type = PetIdentifierType.MICRO_CHIP_NUMBER;
        }
        // The type and text leave through the EventBus instead of a LiveData, so any subscriber
        // gets them, not only this sheet's view.
        bus.post(new SafetyNumberEventData(type, text));
        dismiss();
    }
    
    @Override
    public void selectNumberType(PetIdentifierType type) {
        getSafetyNumberTypeState().setValue(type);
    }
    
    // Shows the numbers of a known pet, otherwise the camera scanner for the chosen number type.
    @Override
    public void restoreViewState(Bundle savedInstanceState) {
        // A PetDetailsDto wins over a SmallPet, and only whether either is non-null matters from
        // here on; the cast lets the SmallPet share this variable.
        Parcelable selectedPet = getPetDetailsState().getValue();
        if (selectedPet == null) {
            selectedPet = (Parcelable) getSmallPetState().getValue();
        }
        PetDetailsDto petDetails = getPetDetailsState().getValue();
        String name;
        // The name comes from the details when they hold one, otherwise from the small pet; for
        // example, details with a null name plus a small pet named N give N.
        if (petDetails == null || (name = petDetails.getName()) == null) {
            SmallPet smallPet = getSmallPetState().getValue();
            if (smallPet != null) {
                name = smallPet.getName();
            } else {
                name = null;
            }
        }
        EventLiveData<ViewCommand.CountHolder> primaryColorCommand = getPrimaryColorCommand();
        // With a pet held the colours are grey_cool_025 and black, otherwise transparent and
        // white; both go out as resource ids.
        int primaryColor = selectedPet != null ? com.bralator.melmeno.R.color.grey_cool_025
                : com.bralator.melmeno.R.color.transparent;
        primaryColorCommand.postValue(new ViewCommand.CountHolder(primaryColor));
        EventLiveData<ViewCommand.CountHolder> secondaryColorCommand = getSecondaryColorCommand();
        int secondaryColor = selectedPet != null ? com.bralator.melmeno.R.color.black
                : com.bralator.melmeno.R.color.white;
        secondaryColorCommand.postValue(new ViewCommand.CountHolder(secondaryColor));
        if (selectedPet != null) {
            // When neither source has a name, no title is sent at all.
            if (name != null) {
                EventLiveData<ViewCommand.ShowListCommand> titleCommand = getTitleCommand();
                List<String> titleArgs = CollectionsKt.listOf(name);
                titleCommand.postValue(new ViewCommand.ShowListCommand(
                        com.bralator.melmeno.R.string.ADD_PET_SAFETY_NUMBERS_TITLE, titleArgs));
            }
            // Navigation happens only on a first start, so a sheet restored from saved state does
            // not open the numbers screen a second time.
            if (savedInstanceState == null) {
                PetDetailsDto details = getPetDetailsState().getValue();
                SmallPet pet = getSmallPetState().getValue();
                // Either argument may be null, since only one of the two states needs to be set.
                navigate(new FragmentCommand.ShowPetNordaTro(details, pet, null));
            }
        } else {
            // Without a pet, the scanner title goes out with no name argument.
            getTitleCommand().postValue(new ViewCommand.ShowListCommand(
                    com.bralator.melmeno.R.string.ADD_PET_SAFETY_NUMBERS_CAMERA_SCANNER_TITLE));
            PetIdentifierType type = getSafetyNumberTypeState().getValue();
            // If no type was chosen, the scanner stays closed and only the title changes.
            if (type != null) {
                navigate(new FragmentCommand.OpenCameraScanner(type));
            }
        }
    }
    
    @Override
    public void showSmallPet(SmallPet pet) {
        getSmallPetState().setValue(pet);
    }
    
    private final EventLiveData<PetDetailsDto> getPetDetailsEvent() {
        return petDetailsEvent$delegate.getValue();
    }
    
    private final MutableLiveData<PetDetailsDto> getPetDetailsState() {
        return petDetailsState$delegate.getValue();
    }
    
    private final MutableLiveData<PetIdentifierType> getSafetyNumberTypeState() {
        return safetyNumberTypeState$delegate.getValue();
    }
    
    private final EventLiveData<ViewCommand.ShowListCommand> getTitleCommand() {
        return titleCommand$delegate.getValue();
    }
    
    private final EventLiveData<ViewCommand.CountHolder> getPrimaryColorCommand() {
        return primaryColorCommand$delegate.getValue();
    }
    
    private final EventLiveData<ViewCommand.CountHolder> getSecondaryColorCommand() {
        return secondaryColorCommand$delegate.getValue();
    }
    
    private final MutableLiveData<SmallPet> getSmallPetState() {
        return smallPetState$delegate.getValue();
    }
    
    @Override
    public LiveData<ViewCommand.CountHolder> observeSaveState() {
        // Hands out the primary colour stream that restoreViewState fills.
        return getPrimaryColorCommand();
    }
    
    @Override
    public LiveData<PetDetailsDto> observePetDetails() {
        // Observers receive the pets passed to updatePetDetails.
        return getPetDetailsEvent();
    }
    
    @Override
    public void onLeftClicked() {
        // Both click handlers only close the sheet.
        dismiss();
    }
    
    @Override
    public LiveData<ViewCommand.ShowListCommand> observeDialogCommand() {
        // Carries the title commands sent by restoreViewState.
        return getTitleCommand();
    }
    
    @Override
    public void onRightClicked() {
        dismiss();
    }
    
    @Override
    public LiveData<ViewCommand.CountHolder> observeErrors() {
        // Hands out the secondary colour stream that restoreViewState fills.
        return getSecondaryColorCommand();
    }
    
    /** Opens the numbers screen of the pet the sheet holds. */
    @Override
    public void showNumbersSheet() {
        // Unlike restoreViewState, this checks neither the saved state nor whether a pet is held,
        // so both values may be null.
        navigate(new FragmentCommand.ShowPetNordaTro(getPetDetailsState().getValue(), getSmallPetState().getValue(), null));
    }

    /** The sheet closes (the number was entered, the pet updated, or the user left). */
    private void dismiss() {
        navigateBack.postValue(kotlin.Unit.INSTANCE);
    }

    @Override
    public LiveData<kotlin.Unit> observeNavigateBack() {
        return navigateBack;
    }

    @Override
    public LiveData<ViewCommand.NavigateCommand> observeNavigation() {
        // getNavigateCommands and navigate are inherited from BaseViewModel.
        return getNavigateCommands();
    }

    @Override
    public void onViewReady() {
        // Nothing to do.
    }
}
