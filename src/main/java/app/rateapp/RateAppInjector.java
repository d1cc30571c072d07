/*
 * Assigns the view model factory field on a rate-app dialog fragment, supplying it from outside
 * the fragment.
 */
package app.rateapp;

import androidx.lifecycle.ViewModelProvider;

public final class RateAppInjector {
    public static void injectViewModelFactory(RateAppDialogFragment rateAppDialogFragment, ViewModelProvider.Factory factory) {
        rateAppDialogFragment.viewModelFactory = factory;
    }
}
