package app.di2;

import app.marker.LocationHistoryMapFragment;

/**
 * Binds dagger.android.AndroidInjector to LocationHistoryMapFragment; Base must use the same type argument.
 */
public interface LocationHistoryMapFragmentInjector extends dagger.android.AndroidInjector<LocationHistoryMapFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<LocationHistoryMapFragment> {
    }
}
