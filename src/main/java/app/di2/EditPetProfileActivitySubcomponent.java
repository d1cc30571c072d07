/*
 * Declares the Dagger Android injector for EditPetProfileActivity, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity;

public interface EditPetProfileActivitySubcomponent
        extends dagger.android.AndroidInjector<EditPetProfileActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<EditPetProfileActivity> {
    }
}
