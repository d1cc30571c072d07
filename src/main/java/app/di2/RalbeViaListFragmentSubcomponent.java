/*
 * Declares the Dagger Android injector for RalbeViaListFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.social.injection.RalbeViaListFragment;

public interface RalbeViaListFragmentSubcomponent
        extends dagger.android.AndroidInjector<RalbeViaListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RalbeViaListFragment> {
    }
}
