/*
 * Stores the given ViewModelProvider.Factory in the activity's viewModelFactory field and does
 * nothing else to the activity.
 */
package app.login.phone;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity;

public final class ChangePhoneNumberInjector {

    public static void injectFactory(ChangePhoneNumberActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
