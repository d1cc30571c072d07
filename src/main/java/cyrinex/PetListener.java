/*
 * Callback that reports which adapter position the user tapped.
 */
package cyrinex;

public interface PetListener {
    void onPetSelected(int position);
}
