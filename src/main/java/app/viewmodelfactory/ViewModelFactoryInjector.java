package app.viewmodelfactory;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    /**
     * Assigns the fragment's factory field. The parameter named viewModel is the fragment itself.
     */
    public static void setViewModelFactory(MilaRoSummaryFragment viewModel, ViewModelProvider.Factory viewModelFactory) {
        viewModel.viewModelFactory = viewModelFactory;
    }
}
