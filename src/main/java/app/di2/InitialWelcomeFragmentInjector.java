package app.di2;

import welcome.InitialWelcomeFragment;

/**
 * Binds dagger.android.AndroidInjector to InitialWelcomeFragment; Base must take the same type argument.
 */
public interface InitialWelcomeFragmentInjector extends dagger.android.AndroidInjector<InitialWelcomeFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<InitialWelcomeFragment> {
    }
}
