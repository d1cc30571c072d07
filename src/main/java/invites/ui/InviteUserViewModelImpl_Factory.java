/*
 * Builds an InviteUserViewModelImpl from five providers. The EventBus, CountryCodeProvider,
 * ContactLookup and CreateInvite values go to its constructor, and the AnalyticsRepository is set
 * afterward through LocationHistoryInjectorHelper.injectAnalytics. The factory keeps only the
 * providers, so each get resolves all five again and returns a new view model. Whether the
 * resolved dependencies are shared between view models depends on the providers supplied.
 */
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

public final class InviteUserViewModelImpl_Factory implements Factory<InviteUserViewModelImpl> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<CountryCodeProvider> countryCodeProvider;

    private final Provider<ContactLookup> contactLookupProvider;

    private final Provider<CreateInvite> createInviteProvider;

    /**
     * Not a constructor dependency; it is used only by injectAnalytics after the view model
     * exists.
     */
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public InviteUserViewModelImpl_Factory(Provider<EventBus> eventBusProvider,
                                           Provider<CountryCodeProvider> countryCodeProvider,
                                           Provider<ContactLookup> contactLookupProvider,
                                           Provider<CreateInvite> createInviteProvider,
                                           Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.contactLookupProvider = contactLookupProvider;
        this.createInviteProvider = createInviteProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    public static InviteUserViewModelImpl newInstance(Provider<EventBus> eventBusProvider,
                                                      Provider<CountryCodeProvider> countryCodeProvider,
                                                      Provider<ContactLookup> contactLookupProvider,
                                                      Provider<CreateInvite> createInviteProvider,
                                                      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // The argument order must match InviteUserViewModelImpl's constructor. All four
        // dependencies are resolved, left to right, before construction.
        InviteUserViewModelImpl instance = new InviteUserViewModelImpl(eventBusProvider.get(), countryCodeProvider.get(), contactLookupProvider.get(), createInviteProvider.get());
        // Analytics is set only after the constructor returns, so the view model's constructor
        // cannot rely on it.
        LocationHistoryInjectorHelper.injectAnalytics(instance, analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Wraps the providers without resolving any of them; resolution waits until get.
     */
    public static InviteUserViewModelImpl_Factory create(Provider<EventBus> eventBusProvider,
                                                         Provider<CountryCodeProvider> countryCodeProvider,
                                                         Provider<ContactLookup> contactLookupProvider,
                                                         Provider<CreateInvite> createInviteProvider,
                                                         Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new InviteUserViewModelImpl_Factory(eventBusProvider, countryCodeProvider, contactLookupProvider, createInviteProvider, analyticsRepositoryProvider);
    }

    @Override
    public InviteUserViewModelImpl get() {
        // Delegates to newInstance, so each call creates a fresh view model rather than returning
        // a cached one.
        return newInstance(eventBusProvider, countryCodeProvider, contactLookupProvider, createInviteProvider, analyticsRepositoryProvider);
    }
}
