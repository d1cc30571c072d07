/*
 * Sets the ViewModelProvider.Factory on an InitActivity by assigning its field directly, with no
 * null check.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.login_register.InitActivity;

public final class InitActivityInjector {
    public static void injectViewModelFactory(InitActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
