package app.di2;

import com.bralator.melmeno.social.ui.activity.LocationActivity;

/**
 * Binds dagger.android.AndroidInjector to LocationActivity; Base must take the same type argument.
 */
public interface LocationActivityInjector extends dagger.android.AndroidInjector<LocationActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<LocationActivity> {
    }
}
