/*
 * Sets the fragment's eventBus field directly, so it must run before the fragment uses the bus.
 */
package pet.form.fragment;

import events.AppEventBus;

public final class EventBusInjector {
    public static void injectEventBus(PetFormFragment petFormFragment, AppEventBus eventBus) {
        petFormFragment.eventBus = eventBus;
    }
}
