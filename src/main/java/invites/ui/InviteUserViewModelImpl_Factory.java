package invites.ui;

import javax.inject.Provider;

import app.contacts.ContactLookup;

import app.core.CountryCodeProvider;

import app.di3.Factory;

import app.invite2.CreateInvite;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.invites.ui.fragment.invite_user.InviteUserViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the view model from five providers. The first four go to its constructor and the fifth is
 * injected after construction.
 */
public final class InviteUserViewModelImpl_Factory implements Factory<InviteUserViewModelImpl> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<CountryCodeProvider> repositoryProvider;

    private final Provider<ContactLookup> sessionProvider;

    private final Provider<CreateInvite> appSettingsProvider;

    private final Provider<AnalyticsRepository> errorHandlerProvider;

    public InviteUserViewModelImpl_Factory(Provider<EventBus> eventBusProvider,
                                           Provider<CountryCodeProvider> repositoryProvider,
                                           Provider<ContactLookup> sessionProvider,
                                           Provider<CreateInvite> appSettingsProvider,
                                           Provider<AnalyticsRepository> errorHandlerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Each call asks every provider for an instance, so whether dependencies are shared depends on
     * each provider's scope.
     */
    public static InviteUserViewModelImpl newInstance(Provider<EventBus> eventBusProvider,
                                                      Provider<CountryCodeProvider> repositoryProvider,
                                                      Provider<ContactLookup> sessionProvider,
                                                      Provider<CreateInvite> appSettingsProvider,
                                                      Provider<AnalyticsRepository> errorHandlerProvider) {
        // Argument order is event bus, CountryCodeProvider, ContactLookup, CreateInvite; it must
        // match the view model constructor.
        InviteUserViewModelImpl instance = new InviteUserViewModelImpl(eventBusProvider.get(), repositoryProvider.get(), sessionProvider.get(), appSettingsProvider.get());
        // Analytics is set only after the constructor returns, so the constructor cannot use it.
        LocationHistoryInjectorHelper.injectAnalytics(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static InviteUserViewModelImpl_Factory create(Provider<EventBus> eventBusProvider,
                                                         Provider<CountryCodeProvider> repositoryProvider,
                                                         Provider<ContactLookup> sessionProvider,
                                                         Provider<CreateInvite> appSettingsProvider,
                                                         Provider<AnalyticsRepository> errorHandlerProvider) {
        return new InviteUserViewModelImpl_Factory(eventBusProvider, repositoryProvider, sessionProvider, appSettingsProvider, errorHandlerProvider);
    }

    /**
     * Every call returns a new view model.
     */
    @Override
    public InviteUserViewModelImpl get() {
        return newInstance(eventBusProvider, repositoryProvider, sessionProvider, appSettingsProvider, errorHandlerProvider);
    }
}
