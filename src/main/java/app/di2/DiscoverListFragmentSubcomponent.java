/*
 * Declares the Dagger Android injector for DiscoverListFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.discover.DiscoverListFragment;

public interface DiscoverListFragmentSubcomponent
        extends dagger.android.AndroidInjector<DiscoverListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<DiscoverListFragment> {
    }
}
