/*
 * Callbacks for a pet being selected or deselected, each given that pet's TagStatus.
 */
package melmeno.map;

import map.overlay.TagStatus;

public interface PetMarkerListener {

  void onPetSelected(TagStatus info);

  void onPetDeselected(TagStatus info);
}
