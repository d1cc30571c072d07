/*
 * Declares the Dagger Android injector for TelroNiaUserPetListFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import addpet2.TelroNiaUserPetListFragment;

public interface TelroNiaUserPetListSubcomponent
        extends dagger.android.AndroidInjector<TelroNiaUserPetListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<TelroNiaUserPetListFragment> {
    }
}
