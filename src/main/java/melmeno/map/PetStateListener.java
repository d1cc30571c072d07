/*
 * Callbacks for a pet being reported lost or found; neither passes any data.
 */
package melmeno.map;

public interface PetStateListener {

  void onPetLost();

  void onPetFound();
}
