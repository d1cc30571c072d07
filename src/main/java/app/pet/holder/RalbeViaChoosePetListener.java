/*
 * Callbacks for the pet chooser; AddPetHolder calls onAddPetClicked, and onPetSelected takes a
 * chosen pet.
 */
package app.pet.holder;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

public interface RalbeViaChoosePetListener {
  public void onAddPetClicked();
  public void onPetSelected(PetDetailsDto pet);
}
