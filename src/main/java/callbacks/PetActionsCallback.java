package callbacks;

import app.petlist.PetAction;

/** The two action buttons of the pet map's bottom bar; each hands on the action it shows. */
public interface PetActionsCallback {
    void onLeftButtonAction(PetAction action);

    void onRightButtonAction(PetAction action);
}
