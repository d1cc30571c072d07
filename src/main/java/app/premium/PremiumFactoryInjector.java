package app.premium;

import androidx.lifecycle.h0_2;

import com.bralator.melmeno.premium.PremiumActivity;

/**
 * Sets the activity's view model factory.
 */
public final class PremiumFactoryInjector {
    public static void injectFactory(
            PremiumActivity activity,
            h0_2.b_2 viewModelFactory) {
        // Must run before the activity reads viewModelFactory.
        activity.viewModelFactory = viewModelFactory;
    }
}
