/*
 * Writes a ViewModelProvider.Factory straight into a MilaRoSummaryFragment field and does no
 * checks on it.
 */
package app.viewmodelfactory;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    /**
     * Assigns the fragment's factory field.
     */
    public static void setViewModelFactory(MilaRoSummaryFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
