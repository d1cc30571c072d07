package app.renlator.ui;

import app.image.u_2;

import tz.c_2;

public final class SocialViewInjector {
    /**
     * Writes the fragment fields directly, so they must stay visible to this package.
     */
    public static void injectEventBus(MedicalRecordDetailsFragment instance, c_2 eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Sets the fragment's image loader.
     */
    public static void injectUserSession(MedicalRecordDetailsFragment instance, u_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
