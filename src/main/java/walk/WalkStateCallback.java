package walk;

import app.petlist.PetAction;
import callbacks.PetActionsCallback;

/**
 * Told when a pet row's walk state is picked or changes (app.petlist.PetItemViewHolder): the row's
 * action buttons (PetActionsButtonsView) hand their left action on as a change, their right one
 * as an update.
 */
public interface WalkStateCallback extends PetActionsCallback {
    void onWalkStateChanged(PetAction state);

    void onWalkStateUpdated(PetAction state);

    @Override
    default void onLeftButtonAction(PetAction action) {
        onWalkStateChanged(action);
    }

    @Override
    default void onRightButtonAction(PetAction action) {
        onWalkStateUpdated(action);
    }
}
