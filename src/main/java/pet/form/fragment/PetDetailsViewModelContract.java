/*
 * Contract for a pet details view model that observes pet details, saves basic pet data and takes
 * search selections.
 */
package pet.form.fragment;

import androidx.lifecycle.LiveData;

import app.selectsearch.SelectionView;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.pet.dto.PetType;

public interface PetDetailsViewModelContract extends SelectionView {
    LiveData<PetDetailsDto> getPetDetails();

    /**
     * Takes two strings and a pet type.
     */
    void savePet(String str, String str2, PetType petType);

    void showPetDetails(PetDetailsDto petDetailsDto);

    /** Sends the chosen breeds of the pet. */
    void saveSelectedBreeds();
}
