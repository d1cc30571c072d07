/*
 * Screen contract whose observe methods expose LiveData streams for list dialogs, errors,
 * navigation, going back, pet details and save state. Its void methods push pet data to the view,
 * restore state from a Bundle or pick a number type, and it also receives toolbar callbacks.
 */
package app.nordatro;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.common.models.SmallPet;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface NordaTroView extends BaseView, Toolbar.ToolbarCallback {
    LiveData<ViewCommand.ShowListCommand> observeDialogCommand();

    LiveData<ViewCommand.CountHolder> observeErrors();

    LiveData<ViewCommand.NavigateCommand> observeNavigation();

    LiveData<kotlin.Unit> observeNavigateBack();

    LiveData<PetDetailsDto> observePetDetails();

    LiveData<ViewCommand.CountHolder> observeSaveState();

    void restoreViewState(Bundle bundle);

    void selectNumberType(PetIdentifierType petIdentifierType);

    void showNumbersSheet();

    void showPetDetails(PetDetailsDto petDetailsDto);

    void showPetName(String name);

    void showSmallPet(SmallPet smallPet);

    void updatePetDetails(PetDetailsDto petDetailsDto);
}
