package app.di2;

import app.search.ui.SubscribingListFragment;

/**
 * Binds ww.b_2 to SubscribingListFragment; Base repeats that type and must match it.
 */
public interface SubscribingListFragmentInjector extends ww.b_2<SubscribingListFragment> {
    abstract class Base extends ww.b_2.a_2<SubscribingListFragment> {
    }
}
