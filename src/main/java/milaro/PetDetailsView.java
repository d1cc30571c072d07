/*
 * View contract for a pet's details and disease selection. It binds a details DTO, shows a disease
 * item, submits the selection and exposes a save-state stream on top of SelectionView.
 */
package milaro;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.selectsearch.SelectableItem;

import app.selectsearch.SelectionView;

public interface PetDetailsView extends SelectionView {
    LiveData<ViewCommand.ShowListCommand> observeSaveState();
    void bindPetDetails(PetDetailsDto details);
    void showDiseases(SelectableItem disease);

    /** Sends the selected diseases of the pet. */
    void submit();
}
