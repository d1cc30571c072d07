package app.di2;

import app.search.SearchResultListFragment;

/**
 * Binds dagger.android.AndroidInjector to SearchResultListFragment; Base must use the same type argument.
 */
public interface SearchResultListFragmentInjector extends dagger.android.AndroidInjector<SearchResultListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SearchResultListFragment> {
    }
}
