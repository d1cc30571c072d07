package account.removal;

import javax.inject.Provider;

import app.user.UserRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.account_removal.AccountRemovalViewModelImpl;

import base.LocationHistoryInjectorHelper;

import zendesk.ZendeskRepository;

import analytics.AnalyticsRepository;

import app.core2.InstallIdProvider;

import org.greenrobot.eventbus.EventBus;

import app.auth.AuthManager;

import app.di3.Factory;

/**
 * Builds a new AccountRemovalViewModelImpl on every get(). Six dependencies go to the constructor;
 * the analytics repository is set afterwards by field injection.
 */
public final class AccountRemovalViewModelFactory implements Factory<AccountRemovalViewModelImpl> {

    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<ZendeskRepository> repositoryProvider;
    private final Provider<EventBus> dispatcherProvider;
    private final Provider<UserRepository> preferencesProvider;
    private final Provider<InstallIdProvider> sessionProvider;
    private final Provider<AuthManager> gatewayProvider;
    /**
     * This provider is not passed to the view model constructor. Its value is only injected after
     * construction, in createViewModel.
     */
    private final Provider<AnalyticsRepository> injectorProvider;

    public AccountRemovalViewModelFactory(final Provider<MelmenoApplication> applicationProvider,
                                          final Provider<ZendeskRepository> repositoryProvider,
                                          final Provider<EventBus> dispatcherProvider,
                                          final Provider<UserRepository> preferencesProvider,
                                          final Provider<InstallIdProvider> sessionProvider,
                                          final Provider<AuthManager> gatewayProvider,
                                          final Provider<AnalyticsRepository> injectorProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.gatewayProvider = gatewayProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public AccountRemovalViewModelImpl get() {
        // Nothing is cached here, so two calls give two separate view models, each built from
        // fresh provider lookups.
        return createViewModel(applicationProvider, repositoryProvider, dispatcherProvider, preferencesProvider, sessionProvider, gatewayProvider, injectorProvider);
    }

    public static AccountRemovalViewModelImpl createViewModel(final Provider<MelmenoApplication> applicationProvider,
                                                              final Provider<ZendeskRepository> repositoryProvider,
                                                              final Provider<EventBus> dispatcherProvider,
                                                              final Provider<UserRepository> preferencesProvider,
                                                              final Provider<InstallIdProvider> sessionProvider,
                                                              final Provider<AuthManager> gatewayProvider,
                                                              final Provider<AnalyticsRepository> injectorProvider) {
        // Each provider's get() is called exactly once, in argument order. The constructor gets
        // every dependency except the analytics repository.
        final AccountRemovalViewModelImpl instance = new AccountRemovalViewModelImpl(applicationProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), preferencesProvider.get(), sessionProvider.get(), gatewayProvider.get());
        // This has to run before the return so no caller ever receives a view model without its
        // analytics repository set.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, injectorProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers. No dependency is resolved until get() is called on the returned
     * factory.
     */
    public static AccountRemovalViewModelFactory create(final Provider<MelmenoApplication> applicationProvider,
                                                        final Provider<ZendeskRepository> repositoryProvider,
                                                        final Provider<EventBus> dispatcherProvider,
                                                        final Provider<UserRepository> preferencesProvider,
                                                        final Provider<InstallIdProvider> sessionProvider,
                                                        final Provider<AuthManager> gatewayProvider,
                                                        final Provider<AnalyticsRepository> injectorProvider) {
        return new AccountRemovalViewModelFactory(applicationProvider, repositoryProvider, dispatcherProvider, preferencesProvider, sessionProvider, gatewayProvider, injectorProvider);
    }

}
