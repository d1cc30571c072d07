package app.di2;

import app.notifications.settings.SwitchableListFragment;

/**
 * Binds dagger.android.AndroidInjector to SwitchableListFragment; Base must take the same type argument.
 */
public interface SwitchableListFragmentInjector extends dagger.android.AndroidInjector<SwitchableListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SwitchableListFragment> {
    }
}
