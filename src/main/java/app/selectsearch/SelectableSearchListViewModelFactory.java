/*
 * Dagger factory that builds a SelectableSearchListViewModel from an item loader, then sets its
 * analytics repository through LocationHistoryInjectorHelper. Providers are stored unresolved and
 * queried on every get().
 */
package app.selectsearch;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.pet.add_flow.selectable_search_list.SelectableSearchListViewModel;

import base.LocationHistoryInjectorHelper;

public final class SelectableSearchListViewModelFactory implements Factory<SelectableSearchListViewModel> {

    private final Provider<ItemListLoader> itemsProvider;
    /**
     * Supplies the AnalyticsRepository that is set on the view model after construction.
     */
    private final Provider<AnalyticsRepository> searchProvider;

    public SelectableSearchListViewModelFactory(Provider<ItemListLoader> itemsProvider, Provider<AnalyticsRepository> searchProvider) {
        this.itemsProvider = itemsProvider;
        this.searchProvider = searchProvider;
    }

    public static SelectableSearchListViewModelFactory create(Provider<ItemListLoader> itemsProvider, Provider<AnalyticsRepository> searchProvider) {
        return new SelectableSearchListViewModelFactory(itemsProvider, searchProvider);
    }

    public static SelectableSearchListViewModel newInstance(Provider<ItemListLoader> itemsProvider, Provider<AnalyticsRepository> searchProvider) {
        // Each call resolves both providers, so a new view model is built per call; whether the
        // loader is shared depends on its provider's scope.
        SelectableSearchListViewModel instance = new SelectableSearchListViewModel(itemsProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance, searchProvider.get());
        return instance;
    }

    @Override
    public SelectableSearchListViewModel get() {
        return newInstance(itemsProvider, searchProvider);
    }
}
