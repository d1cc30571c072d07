package app.di2;

import registration.RegisterFragment;

/**
 * Binds dagger.android.AndroidInjector to RegisterFragment; Base must take the same type argument.
 */
public interface RegisterFragmentInjector extends dagger.android.AndroidInjector<RegisterFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<RegisterFragment> {
    }
}
