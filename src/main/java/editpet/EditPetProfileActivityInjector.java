/*
 * Assigns a ViewModelProvider.Factory directly to the public viewModelFactory field of an
 * EditPetProfileActivity, replacing any earlier value.
 */
package editpet;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity;

public final class EditPetProfileActivityInjector {
    public static void injectFactory(EditPetProfileActivity editPetProfileActivity, ViewModelProvider.Factory factory) {
        editPetProfileActivity.viewModelFactory = factory;
    }
}
