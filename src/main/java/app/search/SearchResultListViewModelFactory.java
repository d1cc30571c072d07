/*
 * Builds SearchResultListViewModel instances for Dagger. Four providers feed the constructor: the
 * search repository, social repository, event bus and coroutine dispatchers. The analytics
 * repository is then set through a member-injection helper. get hands the stored providers to
 * newInstance, so each call builds a new view model.
 */
package app.search;

import javax.inject.Provider;

import app.core2.CoroutineDispatchers;

import dagger.internal.Factory;

import app.search.data.SearchRepository;

import app.social2.SocialRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.search.results.ui.fragment.SearchResultListViewModel;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultListViewModelFactory implements Factory<SearchResultListViewModel> {
    private final Provider<EventBus> navigatorProvider;
    /**
     * Go by the field types: resourceProvider yields the SocialRepository, sessionProvider yields
     * the coroutine dispatchers and eventBusProvider yields the analytics repository.
     */
    private final Provider<SocialRepository> resourceProvider;
    private final Provider<CoroutineDispatchers> sessionProvider;
    private final Provider<SearchRepository> repositoryProvider;
    private final Provider<AnalyticsRepository> eventBusProvider;

    /**
     * The parameter order, shared by create and newInstance, is: search repository, social
     * repository, event bus, dispatchers, analytics.
     */
    public SearchResultListViewModelFactory(Provider<SearchRepository> repositoryProvider, Provider<SocialRepository> resourceProvider, Provider<EventBus> navigatorProvider, Provider<CoroutineDispatchers> sessionProvider, Provider<AnalyticsRepository> eventBusProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static SearchResultListViewModel newInstance(Provider<SearchRepository> repositoryProvider, Provider<SocialRepository> resourceProvider, Provider<EventBus> navigatorProvider, Provider<CoroutineDispatchers> sessionProvider, Provider<AnalyticsRepository> eventBusProvider) {
        SearchResultListViewModel viewModel = new SearchResultListViewModel(repositoryProvider.get(), resourceProvider.get(), navigatorProvider.get(), sessionProvider.get());
        // Analytics arrives after construction, so the constructor runs without it.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, eventBusProvider.get());
        return viewModel;
    }

    public static SearchResultListViewModelFactory create(Provider<SearchRepository> repositoryProvider, Provider<SocialRepository> resourceProvider, Provider<EventBus> navigatorProvider, Provider<CoroutineDispatchers> sessionProvider, Provider<AnalyticsRepository> eventBusProvider) {
        return new SearchResultListViewModelFactory(repositoryProvider, resourceProvider, navigatorProvider, sessionProvider, eventBusProvider);
    }

    @Override
    public SearchResultListViewModel get() {
        // Reuses newInstance so both paths create the view model the same way.
        return newInstance(this.repositoryProvider, this.resourceProvider, this.navigatorProvider, this.sessionProvider, this.eventBusProvider);
    }
}
