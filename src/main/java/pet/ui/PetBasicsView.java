/*
 * Adds to SelectionView a LiveData of the pet's details, a save call taking a name, a text and a
 * PetType, and a call that shows a pet.
 */
package pet.ui;

import androidx.lifecycle.LiveData;

import app.selectsearch.SelectionView;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.pet.dto.PetType;

public interface PetBasicsView extends SelectionView {
    LiveData<PetDetailsDto> observePet();

    void savePet(String petName, String text, PetType petType);

    void showPet(PetDetailsDto petDetailsDto);
}
