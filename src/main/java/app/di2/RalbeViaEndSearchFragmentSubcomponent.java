/*
 * Declares the Dagger Android injector for RalbeViaEndSearchFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import ralbevia.endsearch.RalbeViaEndSearchFragment;

public interface RalbeViaEndSearchFragmentSubcomponent
        extends dagger.android.AndroidInjector<RalbeViaEndSearchFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RalbeViaEndSearchFragment> {
    }
}
