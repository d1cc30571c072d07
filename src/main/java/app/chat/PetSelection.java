/*
 * Immutable pair of a pet id and whether that pet is selected; both values are fixed at
 * construction.
 */
package app.chat;

public final class PetSelection {

    private final String petId;
    private final boolean selected;

    public PetSelection(String petId, boolean selected) {
        this.petId = petId;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPetId() {
        return petId;
    }
}
