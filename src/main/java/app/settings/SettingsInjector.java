package app.settings;

import com.squareup.picasso.Picasso;

public final class SettingsInjector {
    /**
     * Writes the fragment's picasso field, which must stay reachable from this package.
     */
    public static void injectPicasso(SettingsFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
