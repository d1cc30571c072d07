/*
 * Stores the injected ViewModelProvider.Factory in a SelectStoreActivity's viewModelFactory field,
 * replacing any earlier value.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.activities.SelectStoreActivity;

public final class SelectStoreActivityInjector {

    public static void injectViewModelFactory(SelectStoreActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
