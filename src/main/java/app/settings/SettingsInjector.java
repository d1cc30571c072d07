package app.settings;

import com.squareup.picasso.Picasso;

public final class SettingsInjector {
    /**
     * Despite the method name, this writes the fragment's picasso field, which must stay reachable
     * from this package.
     */
    public static void injectPresenter(SettingsFragment instance, Picasso value) {
        instance.picasso = value;
    }
}
