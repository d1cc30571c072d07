package app.viewmodels;

import app.image.SettingsSection;

/**
 * Static setter that assigns the image loader straight into the fragment's field.
 */
public final class PicassoInjector {

    public static void injectPicasso(MelmenoQrInfoFragment fragment, SettingsSection section) {
        // Plain assignment with no null check; the field must be visible from this package.
        fragment.picasso = section;
    }
}
