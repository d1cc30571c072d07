/*
 * Dagger factory that builds a ZendeskRepository from five injected providers. An instance keeps
 * the providers, and each get() passes them to provideInstance, which resolves every provider and
 * calls the repository constructor. create is a static shortcut to the factory's constructor.
 * Nothing is cached here, so each get() yields a new repository.
 */
package zendesk;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import zendesk.support.HelpCenterProvider;
import zendesk.support.RequestProvider;
import zendesk.support.UploadProvider;

public final class ZendeskRepositoryFactory implements Factory<ZendeskRepository> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<HelpCenterProvider> helpCenterProviderSource;
    private final Provider<RequestProvider> requestProviderSource;
    private final Provider<UploadProvider> uploadProviderSource;
    private final Provider<AnalyticsRepository> analyticsSource;

    public ZendeskRepositoryFactory(final Provider<EventBus> eventBusProvider, final Provider<HelpCenterProvider> helpCenterProviderSource, final Provider<RequestProvider> requestProviderSource, final Provider<UploadProvider> uploadProviderSource, final Provider<AnalyticsRepository> analyticsSource) {
        super();
        this.eventBusProvider = eventBusProvider;
        this.helpCenterProviderSource = helpCenterProviderSource;
        this.requestProviderSource = requestProviderSource;
        this.uploadProviderSource = uploadProviderSource;
        this.analyticsSource = analyticsSource;
    }

    /**
     * Resolves each provider once, in the constructor's argument order. The help-center, request
     * and upload providers may yield null, which the repository tolerates. A null event bus or
     * analytics repository makes the repository constructor throw.
     */
    public static ZendeskRepository provideInstance(final Provider<EventBus> provider, final Provider<HelpCenterProvider> provider2, final Provider<RequestProvider> provider3, final Provider<UploadProvider> provider4, final Provider<AnalyticsRepository> provider5) {
        return new ZendeskRepository(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    public static ZendeskRepositoryFactory create(final Provider<EventBus> provider, final Provider<HelpCenterProvider> provider2, final Provider<RequestProvider> provider3, final Provider<UploadProvider> provider4, final Provider<AnalyticsRepository> provider5) {
        return new ZendeskRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public ZendeskRepository get() {
        return provideInstance(this.eventBusProvider, this.helpCenterProviderSource, this.requestProviderSource, this.uploadProviderSource, this.analyticsSource);
    }
}
