/*
 * Builds SubscribingListViewModel instances for dependency injection. Each get() makes a new view
 * model from the SocialRepository provider, then hands the AnalyticsRepository from the other
 * provider to LocationHistoryInjectorHelper.inject for member injection.
 */
package app.search.ui;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.social2.SocialRepository;

import com.bralator.melmeno.subscribers.SubscribingListViewModel;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class SubscribingListViewModel_Factory implements Factory<SubscribingListViewModel> {
    private final Provider<SocialRepository> repositoryProvider;
    private final Provider<AnalyticsRepository> trackerProvider;

    public SubscribingListViewModel_Factory(Provider<SocialRepository> repositoryProvider, Provider<AnalyticsRepository> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static SubscribingListViewModel newInstance(Provider<SocialRepository> repositoryProvider, Provider<AnalyticsRepository> trackerProvider) {
        // Each provider is asked once per instance, and construction must come before inject,
        // which works on the finished object.
        SubscribingListViewModel subscribingListViewModel = new SubscribingListViewModel(repositoryProvider.get());
        LocationHistoryInjectorHelper.inject(subscribingListViewModel, trackerProvider.get());
        return subscribingListViewModel;
    }

    /**
     * Equivalent to the constructor; the providers are stored and only queried when get() runs.
     */
    public static SubscribingListViewModel_Factory create(Provider<SocialRepository> repositoryProvider, Provider<AnalyticsRepository> trackerProvider) {
        return new SubscribingListViewModel_Factory(repositoryProvider, trackerProvider);
    }

    @Override
    public SubscribingListViewModel get() {
        return newInstance(this.repositoryProvider, this.trackerProvider);
    }
}
