/*
 * Sets the ViewModelProvider.Factory field of a TelroNiaFlowActivity from outside the class; the
 * field keeps its previous value until this method is called.
 */
package app.telronia.flow;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity;

/**
 * Injects the view model factory into {@link TelroNiaFlowActivity}.
 */
public final class TelroNiaActivityInjector {

    public static void injectViewModelFactory(
            TelroNiaFlowActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
