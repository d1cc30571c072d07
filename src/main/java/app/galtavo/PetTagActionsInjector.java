/*
 * Writes the given EventBus and ViewModelProvider.Factory directly into a
 * PetTagAndActionsFragment's fields, one reference per method.
 */
package app.galtavo;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

public final class PetTagActionsInjector {
    public static void injectNavigator(PetTagAndActionsFragment fragment, EventBus androidInjector) {
        fragment.androidInjector = androidInjector;
    }

    public static void injectViewModelFactory(PetTagAndActionsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
