/*
 * Writes the given ViewModelProvider.Factory straight into the activity's viewModelFactory field,
 * with no checks.
 */
package app.premium;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.premium.PremiumActivity;

public final class PremiumFactoryInjector {
    public static void injectFactory(
            PremiumActivity activity,
            ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
