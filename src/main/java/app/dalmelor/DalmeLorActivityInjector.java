/*
 * Assigns the view model factory directly to the battery replacement activity's public field, so
 * call it before the activity reads that field.
 */
package app.dalmelor;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity;

public final class DalmeLorActivityInjector {
    public static void injectViewModelFactory(DalmeLorReplacementActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
