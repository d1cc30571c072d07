/*
 * Assigns PetMapActivity's viewModelFactory field from another package, so that field must stay
 * public.
 */
package petmap;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.pet_map.PetMapActivity;

public final class PetMapActivityInjector {
  public static void injectViewModelFactory(PetMapActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
