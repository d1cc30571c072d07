/*
 * Sets the eventBus field of a PetDetailsFragment from outside, so it has to run before the
 * fragment uses that field.
 */
package pet.ui;

import org.greenrobot.eventbus.EventBus;

public final class PetFragmentInjector {

    public static void injectDispatcher(PetDetailsFragment petDetailsFragment, EventBus eventBus) {
        petDetailsFragment.eventBus = eventBus;
    }
}
