/*
 * Declares the Dagger Android injector for RalbeViaEndSearchThankYouFragment, with an abstract
 * Factory builder that creates it.
 */
package app.di2;

import app.velnetro.RalbeViaEndSearchThankYouFragment;

public interface RalbeViaEndSearchThankYouFragmentSubcomponent
        extends dagger.android.AndroidInjector<RalbeViaEndSearchThankYouFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RalbeViaEndSearchThankYouFragment> {
    }
}
