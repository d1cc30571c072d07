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

/**
 * Contract for the edit-pet-profile screen. Implementations must also handle the toolbar,
 * info-action and safety-number callbacks from the extended interfaces.
 */
public interface EditPetProfileView extends BaseView, Toolbar.ToolbarCallback, InfoActionCallback, NordaTroListener {
    /**
     * Breed and coat options are delivered as SafetyNumber values, not as lists.
     */
    LiveData<SafetyNumber> observeBreedOptions();

    LiveData<ViewCommand.ShowTextCommand> observeSize();

    LiveData<SafetyNumber> observeCoatOptions();

    /**
     * Colour options are the only stream carrying a List directly.
     */
    LiveData<List<PetColor>> observeColorOptions();

    /**
     * Each observe method returns a LiveData the screen subscribes to. Handlers must go by the
     * payload type, since several names share one command type.
     */
    LiveData<ViewCommand.ResIdCommand> observeSaveProgress();

    LiveData<ViewCommand.ResIdCommand> observeSaveError();

    LiveData<ViewCommand.ResIdCommand> observeCloseOnSuccess();

    LiveData<ViewCommand.ResIdCommand> observeNavigation();

    LiveData<ViewCommand.ResIdCommand> observeFinish();

    LiveData<ViewCommand.ResIdCommand> observeConfirm();

    LiveData<ViewCommand.ResIdCommand> observeCancel();

    LiveData<ViewCommand.ResIdCommand> observeDialog();

    LiveData<ViewCommand.ResIdCommand> observeSnackbar();

    LiveData<ViewCommand.ResIdCommand> observeToast();

    LiveData<ViewCommand.ResIdCommand> observeErrorMessage();

    LiveData<ViewCommand.ResIdCommand> observeSuccess();

    LiveData<ViewCommand.ShowListCommand> observeShare();

    LiveData<ViewCommand.ShowListCommand> observeImageUpdates();

    /**
     * Species options arrive as PetIdentifierType values.
     */
    LiveData<PetIdentifierType> observeSpeciesOptions();

    LiveData<ViewCommand.ActionCommand> observeOpenSettings();

    LiveData<ViewCommand.ResIdCommand> observeRequestPermission();

    LiveData<ViewCommand.ResIdCommand> observeRefresh();

    LiveData<ViewCommand.ShowTextCommand> observeValidation();

    LiveData<ViewCommand.SetProgressCommand> observeMessages();

    LiveData<ViewCommand.ShowPopupCommand> observeBackNavigation();

    LiveData<ViewCommand.ShowTextCommand> observeDiscardDialog();

    LiveData<ViewCommand.ShowTextCommand> observeLoading();

    LiveData<ViewCommand.ShowTextCommand> observeName();

    LiveData<ViewCommand.ShowTextCommand> observeSpecies();

    LiveData<ViewCommand.ShowTextCommand> observeBirthday();

    LiveData<ViewCommand.ShowTextCommand> observeAge();

    LiveData<ViewCommand.ShowTextCommand> observeGender();

    LiveData<ViewCommand.ShowTextCommand> observeWeight();

    LiveData<ViewCommand.ShowTextCommand> observeWeightUnit();

    LiveData<ViewCommand.ShowTextCommand> observeNeutered();

    LiveData<ViewCommand.ShowTextCommand> observeTitle();

    LiveData<ViewCommand.SetProgressCommand> observeRetry();

    LiveData<ViewCommand.ShowTextCommand> observeDateError();

    /**
     * clearForm and resetForm are separate operations. Neither is defined here in terms of the
     * other.
     */
    void clearForm();

    void dismissKeyboard();

    void finishScreen();

    void hideLoading();

    void onBackPressed();

    void onSaveClicked();

    void openCalendar();

    void openPhotoPicker();

    /**
     * populateForm and showPetDetails both take the same details object.
     */
    void populateForm(PetDetailsDto petDetailsDto);

    void resetForm();

    void restoreState();

    void scrollToTop();

    void setLoading(boolean loading);

    void setPetName(String name);

    void setPetNameError(String error);

    /**
     * The pet type arrives as SafetyNumberEventData rather than as a plain value.
     */
    void setPetType(SafetyNumberEventData safetyNumberEventData);

    void setSaveEnabled(boolean enabled);

    void showBreedName(String breedName);

    void showConfirmDialog();

    void showKeyboard();

    void showPetDetails(PetDetailsDto petDetailsDto);

    void showPhoto(Uri uri);
}
