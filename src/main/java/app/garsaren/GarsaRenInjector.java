/*
 * Writes collaborators straight into fields of a GarsaRenActivity; each static method sets one
 * field, returns nothing, and keeps no state of its own.
 */
package app.garsaren;

import androidx.lifecycle.ViewModelProvider;

import app.user.UserRepository;

import com.bralator.melmeno.battery_support.GarsaRenActivity;

public final class GarsaRenInjector {

    public static void injectViewModel(GarsaRenActivity activity, UserRepository userRepository) {
        activity.userRepository = userRepository;
    }

    public static void injectViewModelFactory(GarsaRenActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
