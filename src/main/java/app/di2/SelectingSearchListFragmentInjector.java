package app.di2;

import app.selectsearch.SelectingSearchListFragment;

/**
 * Binds ww.b_2 to SelectingSearchListFragment; Base must use the same type argument.
 */
public interface SelectingSearchListFragmentInjector extends ww.b_2<SelectingSearchListFragment> {
    abstract class Base extends ww.b_2.a_2<SelectingSearchListFragment> {
    }
}
