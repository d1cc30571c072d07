package app.di2;

import home2.HomeFragment;

/**
 * Binds dagger.android.AndroidInjector to home2.HomeFragment; Base must take the same type argument.
 */
public interface HomeFragmentInjector extends dagger.android.AndroidInjector<HomeFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<HomeFragment> {
    }
}
