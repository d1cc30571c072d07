package app.di2;

import app.search.ui.SubscribingListFragment;

/**
 * Binds dagger.android.AndroidInjector to SubscribingListFragment; Base repeats that type and must match it.
 */
public interface SubscribingListFragmentInjector extends dagger.android.AndroidInjector<SubscribingListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SubscribingListFragment> {
    }
}
