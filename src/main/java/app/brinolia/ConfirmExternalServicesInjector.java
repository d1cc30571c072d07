/*
 * Stores an image loader and a view model factory straight into public fields of the confirm-data
 * activity, one field per method, so both must run before the activity reads those fields.
 */
package app.brinolia;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity;

public final class ConfirmExternalServicesInjector {
    public static void injectDataService(ConfirmExternalServiceDataActivity activity, Picasso imageLoader) {
        activity.picasso = imageLoader;
    }

    public static void injectViewModelFactory(ConfirmExternalServiceDataActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
