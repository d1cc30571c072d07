/*
 * Builds AccountRemovalViewModelImpl objects for the dependency-injection Factory contract. The
 * factory holds seven providers and resolves none of them until get() is called. get() hands them
 * to createViewModel, which asks six providers for values to pass to the view-model constructor.
 * It then supplies the analytics repository in a separate step after construction. The static
 * create method only wraps the providers in a new factory, so callers can keep a factory or call
 * createViewModel directly.
 */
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

public final class AccountRemovalViewModelFactory implements Factory<AccountRemovalViewModelImpl> {

    /**
     * Providers are stored unresolved. The constructor only assigns them, so building the factory
     * calls none of them.
     */
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<ZendeskRepository> repositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<InstallIdProvider> installIdProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * Every provider has a distinct type argument, so passing two of them in the wrong order fails
     * to compile instead of wiring the wrong dependency.
     */
    public AccountRemovalViewModelFactory(final Provider<MelmenoApplication> applicationProvider,
                                          final Provider<ZendeskRepository> repositoryProvider,
                                          final Provider<EventBus> eventBusProvider,
                                          final Provider<UserRepository> userRepositoryProvider,
                                          final Provider<InstallIdProvider> installIdProvider,
                                          final Provider<AuthManager> authManagerProvider,
                                          final Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.installIdProvider = installIdProvider;
        this.authManagerProvider = authManagerProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    /**
     * Builds a new view model on every call and caches nothing. Each call asks all seven providers
     * for their values again.
     */
    @Override
    public AccountRemovalViewModelImpl get() {
        return createViewModel(applicationProvider, repositoryProvider, eventBusProvider, userRepositoryProvider, installIdProvider, authManagerProvider, analyticsRepositoryProvider);
    }

    /**
     * Static so that generated or test code can build a view model without a factory object. The
     * parameter order matches the constructor and create.
     */
    public static AccountRemovalViewModelImpl createViewModel(final Provider<MelmenoApplication> applicationProvider,
                                                              final Provider<ZendeskRepository> repositoryProvider,
                                                              final Provider<EventBus> eventBusProvider,
                                                              final Provider<UserRepository> userRepositoryProvider,
                                                              final Provider<InstallIdProvider> installIdProvider,
                                                              final Provider<AuthManager> authManagerProvider,
                                                              final Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // Java evaluates the arguments left to right, so the application provider is queried first
        // and the auth provider last. The analytics provider is deliberately not part of this
        // call.
        final AccountRemovalViewModelImpl instance = new AccountRemovalViewModelImpl(applicationProvider.get(), repositoryProvider.get(), eventBusProvider.get(), userRepositoryProvider.get(), installIdProvider.get(), authManagerProvider.get());
        // The analytics repository arrives only after the constructor returns, so code that runs
        // during construction cannot rely on it. This line must stay after the new expression.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Performs no work beyond storing the providers; resolution happens later in get().
     */
    public static AccountRemovalViewModelFactory create(final Provider<MelmenoApplication> applicationProvider,
                                                        final Provider<ZendeskRepository> repositoryProvider,
                                                        final Provider<EventBus> eventBusProvider,
                                                        final Provider<UserRepository> userRepositoryProvider,
                                                        final Provider<InstallIdProvider> installIdProvider,
                                                        final Provider<AuthManager> authManagerProvider,
                                                        final Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new AccountRemovalViewModelFactory(applicationProvider, repositoryProvider, eventBusProvider, userRepositoryProvider, installIdProvider, authManagerProvider, analyticsRepositoryProvider);
    }

}
