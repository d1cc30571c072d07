package app.di2;

import com.bralator.melmeno.location_history.LocationHistoryActivity;

/**
 * Binds dagger.android.AndroidInjector to LocationHistoryActivity; Base must take the same type argument.
 */
public interface LocationHistoryActivityInjector extends dagger.android.AndroidInjector<LocationHistoryActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<LocationHistoryActivity> {
    }
}
