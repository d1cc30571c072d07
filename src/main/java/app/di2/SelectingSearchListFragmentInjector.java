package app.di2;

import app.selectsearch.SelectingSearchListFragment;

/**
 * Binds dagger.android.AndroidInjector to SelectingSearchListFragment; Base must use the same type argument.
 */
public interface SelectingSearchListFragmentInjector extends dagger.android.AndroidInjector<SelectingSearchListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SelectingSearchListFragment> {
    }
}
