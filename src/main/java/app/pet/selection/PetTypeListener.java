/*
 * Callbacks told when a pet type is selected or removed.
 */
package app.pet.selection;

import com.bralator.melmeno.pet.dto.PetType;

public interface PetTypeListener {
    void onPetTypeSelected(PetType petType);

    void onPetTypeRemoved(PetType petType);

}
