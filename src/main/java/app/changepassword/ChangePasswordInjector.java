/*
 * Stores the given ViewModelProvider.Factory in the activity's viewModelFactory field by direct
 * assignment, so a later call replaces the earlier factory.
 */
package app.changepassword;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.login_register.change_password.ChangePasswordActivity;

// Injector for ChangePasswordActivity
public final class ChangePasswordInjector {
    public static void injectViewModelFactory(ChangePasswordActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
