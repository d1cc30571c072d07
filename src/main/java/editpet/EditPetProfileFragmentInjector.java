/*
 * Static setters that each overwrite one public field of an EditPetProfileFragment without checks:
 * injectDelegate stores the PhotoLoader, injectNavigator the EventBus, and injectViewModelFactory
 * the factory. This code imposes no order among the calls.
 */
package editpet;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileFragment;

import imaging.PhotoLoader;

import org.greenrobot.eventbus.EventBus;

public final class EditPetProfileFragmentInjector {
    public static void injectDelegate(EditPetProfileFragment editPetProfileFragment, PhotoLoader photoLoader) {
        editPetProfileFragment.photoLoader = photoLoader;
    }

    public static void injectNavigator(EditPetProfileFragment editPetProfileFragment, EventBus eventBus) {
        editPetProfileFragment.eventBus = eventBus;
    }

    public static void injectViewModelFactory(EditPetProfileFragment editPetProfileFragment, ViewModelProvider.Factory factory) {
        editPetProfileFragment.viewModelFactory = factory;
    }
}
