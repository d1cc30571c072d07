/*
 * Callbacks for a marker that was selected or updated, each given that marker's PetAction.
 */
package melmeno.map;

import app.petlist.PetAction;

public interface BeaconListener {

  void onMarkerSelected(PetAction petAction);

  void onMarkerUpdated(PetAction petAction);
}
