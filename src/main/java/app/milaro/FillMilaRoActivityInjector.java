/*
 * Writes a ViewModelProvider.Factory straight into FillMilaRoActivity's viewModelFactory field,
 * for member injection.
 */
package app.milaro;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity;

public final class FillMilaRoActivityInjector {

    public static void injectViewModelFactory(FillMilaRoActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
