package walk;

import app.petlist.PetAction;

/** Told when a pet row's walk state is picked or changes (app.petlist.PetItemViewHolder). */
public interface WalkStateCallback {
    void onWalkStateChanged(PetAction state);

    void onWalkStateUpdated(PetAction state);
}
