/*
 * Adds to SelectionView what the pet medications screen needs: a stream of medication list
 * commands, plus calls to show pet details, add a medication item and save the selection.
 */
package app.petprofile;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.selectsearch.SelectableItem;

import app.selectsearch.SelectionView;

public interface MilaRoMedicationsView extends SelectionView {

    LiveData<ViewCommand.ShowListCommand> observeMedicationList();

    void showPetDetails(PetDetailsDto petDetailsDto);

    void addMedication(SelectableItem queryItem);

    /** Sends the selected medications of the pet. */
    void saveMedications();
}
