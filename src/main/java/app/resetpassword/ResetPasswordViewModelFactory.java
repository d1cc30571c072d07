/*
 * Dagger factory for ResetPasswordViewModelImpl: each get() builds a new instance from the
 * AuthManager provider, then sets the analytics repository on it through
 * LocationHistoryInjectorHelper before returning it.
 */
package app.resetpassword;

import javax.inject.Provider;

import com.bralator.melmeno.login_register.reset_password.ResetPasswordViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.auth.AuthManager;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

public final class ResetPasswordViewModelFactory implements Factory<ResetPasswordViewModelImpl> {
    /**
     * Named for an auth repository but holds an AuthManager provider; injectorProvider supplies
     * the analytics repository.
     */
    private final Provider<AuthManager> authRepositoryProvider;

    private final Provider<AnalyticsRepository> injectorProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ResetPasswordViewModelFactory(Provider<AuthManager> authRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.injectorProvider = injectorProvider;
    }

    public static ResetPasswordViewModelImpl newInstance(Provider<AuthManager> authRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        ResetPasswordViewModelImpl instance =  new ResetPasswordViewModelImpl(authRepositoryProvider.get());
        // Runs after construction, so the analytics repository is not available inside the
        // constructor.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, injectorProvider.get());

        return instance;
    }

    public static ResetPasswordViewModelFactory create(Provider<AuthManager> authRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new ResetPasswordViewModelFactory(authRepositoryProvider, injectorProvider);
    }

    @Override
    public ResetPasswordViewModelImpl get() {
        return newInstance(authRepositoryProvider, injectorProvider);
    }
}
