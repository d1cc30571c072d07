/*
 * Contract for the edit-pet-profile screen. Because it extends BaseView and the toolbar,
 * info-action and NordaTroListener callbacks, an implementation also receives those events. The
 * observe methods expose one LiveData stream per form field or state. Most streams carry
 * ViewCommand objects, and a few carry plain values, lists or SafetyNumber items. The void methods
 * are commands and user-event hooks for filling the form, the keyboard, dialogs, photo picking,
 * saving and leaving.
 */
package editpet;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetColor;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

import base.BaseView;

import app.safety.model.SafetyNumberEventData;

import app.dialog.InfoActionCallback;

import app.nordatro.PetIdentifierType;

import app.nordatro.NordaTroListener;

import app.safety.model.SafetyNumber;

public interface EditPetProfileView extends BaseView, Toolbar.ToolbarCallback, InfoActionCallback, NordaTroListener {
    LiveData<ViewCommand.ShowPopupCommand> observeActionPopup();

    LiveData<ViewCommand.ResIdCommand> observeMedicalConditionsVisibility();

    /**
     * Unlike most streams here, this one emits a raw PetIdentifierType instead of a ViewCommand
     * wrapper.
     */
    LiveData<PetIdentifierType> observeInputType();

    LiveData<ViewCommand.ShowTextCommand> observeMedicalConditions();

    LiveData<ViewCommand.ShowTextCommand> observeActivityLevel();

    LiveData<ViewCommand.ShowTextCommand> observeMedications();

    /**
     * Emits the colour list as PetColor items directly, not as a ShowListCommand.
     */
    LiveData<List<PetColor>> observeColors();

    LiveData<ViewCommand.ResIdCommand> observePreferredStayVisibility();

    LiveData<ViewCommand.ResIdCommand> observeColorsVisibility();

    LiveData<ViewCommand.ResIdCommand> observeDialogVisibility();

    LiveData<ViewCommand.ResIdCommand> observeOperationProgress();

    LiveData<ViewCommand.ShowListCommand> observeAdditionalInfo();

    LiveData<ViewCommand.ShowTextCommand> observeSize();

    LiveData<ViewCommand.ShowTextCommand> observeDescription();

    LiveData<ViewCommand.ShowTextCommand> observePetName();

    LiveData<ViewCommand.ShowTextCommand> observeBirthday();

    LiveData<ViewCommand.ShowTextCommand> observeBreeds();

    LiveData<ViewCommand.ShowTextCommand> observePreferredStay();

    LiveData<ViewCommand.ShowTextCommand> observeGender();

    LiveData<ViewCommand.ResIdCommand> observeBirthdayVisibility();

    LiveData<ViewCommand.ResIdCommand> observeWeightVisibility();

    LiveData<ViewCommand.ResIdCommand> observeBreedsVisibility();

    /**
     * The microchip stream, and the license stream further down, carry SafetyNumber values
     * directly.
     */
    LiveData<SafetyNumber> observeMicrochip();

    LiveData<ViewCommand.ShowTextCommand> observeRequirements();

    LiveData<ViewCommand.ShowTextCommand> observeWeight();

    LiveData<ViewCommand.ResIdCommand> observeSizeVisibility();

    LiveData<ViewCommand.ResIdCommand> observeActivityLevelVisibility();

    /**
     * Save-enabled and loading states arrive as SetProgressCommand objects, not as booleans.
     */
    LiveData<ViewCommand.SetProgressCommand> observeSaveEnabled();

    /**
     * The toolbar title uses ShowListCommand, the same type as the additional-info stream.
     */
    LiveData<ViewCommand.ShowListCommand> observeToolbarTitle();

    LiveData<ViewCommand.ResIdCommand> observeBehaviorVisibility();

    LiveData<ViewCommand.SetProgressCommand> observeLoading();

    LiveData<ViewCommand.ResIdCommand> observeGenderVisibility();

    LiveData<ViewCommand.ShowTextCommand> observeAstroSign();

    LiveData<ViewCommand.LoadImageCommand> observeAvatar();

    LiveData<ViewCommand.ResIdCommand> observeMedicationsVisibility();

    LiveData<ViewCommand.ShowTextCommand> observeBehavior();

    LiveData<SafetyNumber> observeLicense();

    LiveData<ViewCommand.ResIdCommand> observeAstroSignVisibility();

    /**
     * The remaining members are void calls made on the screen, not streams to observe.
     */
    void clearForm();

    void dismissKeyboard();

    void finishScreen();

    /** Leaves for the step screen the host opens (the weight label). */
    void onBackClicked();

    void onBackPressed();

    void onSaveClicked();

    void openCalendar();

    void openPhotoPicker();

    /** The details to edit: the form keeps a copy to compare against. */
    void populatePetForm(PetDetailsDto petDetailsDto);

    void resetForm();

    void restoreState();

    void scrollToTop();

    void setLoading(boolean loading);

    void setPetName(String name);

    void setPetNameError(String error);

    /**
     * The argument is a SafetyNumberEventData, not a dedicated pet-type value.
     */
    void setPetType(SafetyNumberEventData safetyNumberEventData);

    void setSaveEnabled(boolean enabled);

    void showBreedName(String breedName);

    void showConfirmDialog();

    /** Back from the form: returns the pet, or asks to keep or discard the edits. */
    void hideKeyboard();

    /** The pet as a step screen saved it. */
    void onPetDataUpdated(PetDetailsDto petDetailsDto);

    void showPhoto(Uri uri);
}
