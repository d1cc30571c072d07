package app.di2;

import app.searchtabs.SearchHomeFragment;

/**
 * Targets SearchHomeFragment; keep the Base type argument identical to the interface's.
 */
public interface SearchHomeFragmentInjector extends ww.b_2<SearchHomeFragment> {
    abstract class Base extends ww.b_2.a_2<SearchHomeFragment> {
    }
}
