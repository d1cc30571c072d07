/*
 * Declares the Dagger Android injector for RalbeViaEndSearchSafeFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.drarimex.RalbeViaEndSearchSafeFragment;

public interface RalbeViaEndSearchSafeFragmentSubcomponent
        extends dagger.android.AndroidInjector<RalbeViaEndSearchSafeFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RalbeViaEndSearchSafeFragment> {
    }
}
