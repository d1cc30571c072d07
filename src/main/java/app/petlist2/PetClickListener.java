/*
 * Callback for a tapped pet row; PetViewHolder passes the row position.
 */
package app.petlist2;

public interface PetClickListener {
    void onPetClicked(int id);
}
