package app.petdetails;

import tz.c_2;

public final class SetPetSafetyInjector {
    /**
     * Assigns the fragment's eventBus field, replacing any earlier value.
     */
    public static void setSafetyCheck(SetPetNordaTroFragment instance, c_2 eventBus) {
        instance.eventBus = eventBus;
    }
}
