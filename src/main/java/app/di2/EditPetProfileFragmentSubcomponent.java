/*
 * Declares the Dagger Android injector for EditPetProfileFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileFragment;

public interface EditPetProfileFragmentSubcomponent
        extends dagger.android.AndroidInjector<EditPetProfileFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<EditPetProfileFragment> {
    }
}
