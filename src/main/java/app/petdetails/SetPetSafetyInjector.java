package app.petdetails;

import org.greenrobot.eventbus.EventBus;

public final class SetPetSafetyInjector {
    /**
     * Assigns the fragment's eventBus field, replacing any earlier value.
     */
    public static void setSafetyCheck(SetPetNordaTroFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
