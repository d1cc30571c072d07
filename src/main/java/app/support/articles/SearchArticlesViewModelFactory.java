/*
 * Builds SearchArticlesViewModel instances for dependency injection. Each get call hands the three
 * providers to the static newInstance, which resolves them at that moment. The view model is
 * constructed with the Zendesk repository and the event bus, and the analytics repository is set
 * on it afterwards through a helper. The instance is therefore fully wired only once newInstance
 * returns.
 */
package app.support.articles;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.bralator.melmeno.zendesk.ui.search.SearchArticlesViewModel;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

import zendesk.ZendeskRepository;

public final class SearchArticlesViewModelFactory implements Factory<SearchArticlesViewModel> {

    private final Provider<ZendeskRepository> apiProvider;
    private final Provider<EventBus> preferencesProvider;
    private final Provider<AnalyticsRepository> repositoryProvider;

    public SearchArticlesViewModelFactory(Provider<ZendeskRepository> apiProvider, Provider<EventBus> preferencesProvider, Provider<AnalyticsRepository> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchArticlesViewModel newInstance(Provider<ZendeskRepository> apiProvider, Provider<EventBus> preferencesProvider, Provider<AnalyticsRepository> repositoryProvider) {
        // Each call pulls values from the providers, so whether two view models share a dependency
        // depends on how that provider is bound.
        SearchArticlesViewModel instance = new SearchArticlesViewModel(apiProvider.get(), preferencesProvider.get());
        // Analytics is assigned after construction rather than passed to the constructor, so code
        // inside the constructor cannot use it yet.
        LocationHistoryInjectorHelper.injectAnalytics(instance, repositoryProvider.get());
        return instance;
    }

    public static SearchArticlesViewModelFactory create(Provider<ZendeskRepository> apiProvider, Provider<EventBus> preferencesProvider, Provider<AnalyticsRepository> repositoryProvider) {
        return new SearchArticlesViewModelFactory(apiProvider, preferencesProvider, repositoryProvider);
    }

    @Override
    public SearchArticlesViewModel get() {
        // Delegates to the static path so that injection through an instance and direct static
        // construction wire the view model the same way.
        return newInstance(apiProvider, preferencesProvider, repositoryProvider);
    }
}
