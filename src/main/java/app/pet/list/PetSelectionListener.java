/*
 * Callback that receives the id of the pet a user picked.
 */
package app.pet.list;

public interface PetSelectionListener {

    void onPetSelected(String petId);
}
