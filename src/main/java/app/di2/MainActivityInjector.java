package app.di2;

import com.bralator.melmeno.ui.main.MainActivity;

/**
 * Binds dagger.android.AndroidInjector to MainActivity; Base must use the same type argument.
 */
public interface MainActivityInjector extends dagger.android.AndroidInjector<MainActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<MainActivity> {
    }
}
