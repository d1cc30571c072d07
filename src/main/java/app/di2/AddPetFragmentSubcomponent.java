/*
 * Dagger Android injector for AddPetFragment, created through its abstract Factory builder.
 */
package app.di2;

import addpet2.AddPetFragment;

public interface AddPetFragmentSubcomponent
        extends dagger.android.AndroidInjector<AddPetFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<AddPetFragment> {
    }
}
