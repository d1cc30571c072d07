package app.di2;

import app.search.SearchResultListFragment;

/**
 * Binds ww.b_2 to SearchResultListFragment; Base must use the same type argument.
 */
public interface SearchResultListFragmentInjector extends ww.b_2<SearchResultListFragment> {
    abstract class Base extends ww.b_2.a_2<SearchResultListFragment> {
    }
}
