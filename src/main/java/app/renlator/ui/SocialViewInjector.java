/*
 * Sets the EventBus and the Picasso image loader directly on the fields of an already constructed
 * MedicalRecordDetailsFragment.
 */
package app.renlator.ui;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class SocialViewInjector {
    public static void injectEventBus(MedicalRecordDetailsFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectImageLoader(MedicalRecordDetailsFragment instance, Picasso imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
