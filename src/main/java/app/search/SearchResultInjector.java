package app.search;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultInjector {
    /**
     * Stores the EventBus in the fragment's eventBus field. The fragment parameter is named
     * navigator.
     */
    public static void setNavigator(SearchResultListFragment navigator, EventBus eventBus) {
        navigator.eventBus = eventBus;
    }

    /**
     * Sets only the picasso field. No view model is involved.
     */
    public static void setViewModel(SearchResultListFragment viewModel, Picasso picasso) {
        viewModel.picasso = picasso;
    }

    public static void setViewModelFactory(SearchResultListFragment viewModel, ViewModelProvider.Factory viewModelFactory) {
        viewModel.viewModelFactory = viewModelFactory;
    }
}
