/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a
 * MilaRoSpecialCareFragment; it has to run before the fragment reads that field.
 */
package medical;

import androidx.lifecycle.ViewModelProvider;

public final class MedicalFragmentInjector {

    public static void injectFactory(MilaRoSpecialCareFragment milaRoSpecialCareFragment, ViewModelProvider.Factory factory) {
        milaRoSpecialCareFragment.viewModelFactory = factory;
    }
}
