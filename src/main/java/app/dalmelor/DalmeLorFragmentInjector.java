/*
 * Assigns the view model factory directly to the success screen fragment's public field, so call
 * it before the fragment reads that field.
 */
package app.dalmelor;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementSuccessScreenFragment;

public final class DalmeLorFragmentInjector {
    public static void injectViewModelFactory(DalmeLorReplacementSuccessScreenFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
