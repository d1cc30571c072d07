/*
 * Dagger factory that builds a new SocialHashTagViewModel each time get is called. It keeps four
 * providers. newInstance pulls a SocialRepository, a ZendeskRepository and an EventBus for the
 * constructor. It then pulls an AnalyticsRepository and sets it on the built view model through
 * LocationHistoryInjectorHelper. The constructor and create only store the providers, so no
 * dependency is resolved until get runs.
 */
package app.provider;

import javax.inject.Provider;

import com.bralator.melmeno.social.ui.fragment.SocialHashTagViewModel;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.social2.SocialRepository;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

import zendesk.ZendeskRepository;

public final class SocialHashTagViewModelFactory implements Factory<SocialHashTagViewModel> {

    private final Provider<SocialRepository> contextProvider;
    private final Provider<ZendeskRepository> repositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnalyticsRepository> sessionProvider;

    public SocialHashTagViewModelFactory(Provider<SocialRepository> contextProvider, Provider<ZendeskRepository> repositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> sessionProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SocialHashTagViewModel newInstance(Provider<SocialRepository> contextProvider, Provider<ZendeskRepository> repositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> sessionProvider) {
        SocialHashTagViewModel instance = new SocialHashTagViewModel(
                contextProvider.get(),
                repositoryProvider.get(),
                eventBusProvider.get());
        // The analytics repository is set after the constructor returns, not passed to it, so
        // between these two lines the view model exists without it.
        LocationHistoryInjectorHelper.setAnalyticsRepository(instance, sessionProvider.get());
        return instance;
    }

    public static SocialHashTagViewModelFactory create(Provider<SocialRepository> contextProvider, Provider<ZendeskRepository> repositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> sessionProvider) {
        return new SocialHashTagViewModelFactory(contextProvider, repositoryProvider, eventBusProvider, sessionProvider);
    }

    @Override
    public SocialHashTagViewModel get() {
        return newInstance(contextProvider, repositoryProvider, eventBusProvider, sessionProvider);
    }
}
