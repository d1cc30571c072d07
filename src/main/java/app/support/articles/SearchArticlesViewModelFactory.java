package app.support.articles;

import ay.a_2;

import dagger.internal.Factory;

import com.bralator.melmeno.zendesk.ui.search.SearchArticlesViewModel;

import app.injection.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import tz.c_2;

import zendesk.ZendeskRepository;

/**
 * Builds SearchArticlesViewModel from three providers. The analytics repository is injected into a
 * field after construction, not passed to the constructor.
 */
public final class SearchArticlesViewModelFactory implements Factory<SearchArticlesViewModel> {

    private final a_2<ZendeskRepository> apiProvider;
    private final a_2<c_2> preferencesProvider;
    private final a_2<AnalyticsRepository> repositoryProvider;

    public SearchArticlesViewModelFactory(a_2<ZendeskRepository> apiProvider, a_2<c_2> preferencesProvider, a_2<AnalyticsRepository> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchArticlesViewModel newInstance(a_2<ZendeskRepository> apiProvider, a_2<c_2> preferencesProvider, a_2<AnalyticsRepository> repositoryProvider) {
        SearchArticlesViewModel instance = new SearchArticlesViewModel(apiProvider.get(), preferencesProvider.get());
        // This must follow construction, so the analytics field is unset while the constructor
        // runs.
        LocationHistoryInjectorHelper.injectAnalytics(instance, repositoryProvider.get());
        return instance;
    }

    public static SearchArticlesViewModelFactory create(a_2<ZendeskRepository> apiProvider, a_2<c_2> preferencesProvider, a_2<AnalyticsRepository> repositoryProvider) {
        return new SearchArticlesViewModelFactory(apiProvider, preferencesProvider, repositoryProvider);
    }

    @Override
    public SearchArticlesViewModel get() {
        // Each call builds a new view model and resolves all three providers again.
        return newInstance(apiProvider, preferencesProvider, repositoryProvider);
    }
}
