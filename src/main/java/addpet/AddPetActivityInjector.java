/*
 * Sets the view model factory on an AddPetActivity by writing its public viewModelFactory field
 * directly.
 */
package addpet;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.pet.add_flow.AddPetActivity;

public final class AddPetActivityInjector {
    public static void injectFactory(AddPetActivity addPetActivity, ViewModelProvider.Factory factory) {
        addPetActivity.viewModelFactory = factory;
    }
}
