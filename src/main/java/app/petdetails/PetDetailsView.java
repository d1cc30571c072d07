/*
 * Contract for the pet details screen. It exposes LiveData streams for navigation state, popups,
 * messages, dialogs, pet details and safety numbers, and it accepts calls that display data or
 * navigate back. It also inherits the NordaTroListener and InfoActionCallback callbacks. Several
 * streams share a type, such as observeMessage and observeDialog, and observeHistory and
 * observeReminders, so only the method tells them apart.
 */
package app.petdetails;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;
import app.safety.model.SafetyNumber;
import app.safety.model.SafetyNumberData;
import app.safety.model.SafetyNumberEventData;
import app.nordatro.NordaTroListener;

import com.bralator.common.models.SmallPet;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * View interface for pet details screen.
 */
public interface PetDetailsView extends BaseView, NordaTroListener, InfoActionCallback {

    LiveData<ViewCommand.SetEnabledCommand> observeNavigation();

    LiveData<ViewCommand.ShowPopupCommand> observeUpdateCommand();

    LiveData<ViewCommand.ShowListCommand> observeMessage();

    LiveData<PetDetailsDto> observePetDetails();

    LiveData<ViewCommand.ShowListCommand> observeDialog();

    LiveData<SafetyNumber> observeHistory();

    LiveData<SafetyNumberData> observeSafety();

    LiveData<SafetyNumber> observeReminders();

    void showSafetyStatus(SafetyNumberEventData data);

    void showPetDetails(PetDetailsDto details);

    void showTitle(String title);

    void navigateBack();

    void showPet(SmallPet petData);
}
