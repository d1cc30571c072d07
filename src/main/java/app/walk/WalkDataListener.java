/*
 * Receives the PetWalkItem when a walk starts, pauses or ends.
 */
package app.walk;

import app.walk.model.PetWalkItem;

public interface WalkDataListener {

    void onWalkStarted(PetWalkItem walk);
    void onWalkPaused(PetWalkItem walk);
    void onWalkEnded(PetWalkItem walk);

}
