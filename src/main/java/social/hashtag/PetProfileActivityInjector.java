/*
 * Assigns the injected ViewModelProvider.Factory to a PetProfileActivity's viewModelFactory field,
 * overwriting any earlier value without a null check.
 */
package social.hashtag;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.social.ui.activity.PetProfileActivity;

public final class PetProfileActivityInjector {
    public static void injectViewModelFactory(PetProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
