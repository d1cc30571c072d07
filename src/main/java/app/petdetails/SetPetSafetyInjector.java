/*
 * Sets the EventBus on SetPetNordaTroFragment by assigning its field directly.
 */
package app.petdetails;

import org.greenrobot.eventbus.EventBus;

public final class SetPetSafetyInjector {
    public static void setEventBus(SetPetNordaTroFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
