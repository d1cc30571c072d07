/*
 * Builds ExternalServicesAuthViewModelImpl from three providers. create stores them, and get
 * passes them to newInstance. newInstance resolves the application and AuthManager for the
 * constructor, then injects the AnalyticsRepository into the finished instance through
 * LocationHistoryInjectorHelper. Each get call returns a fresh view model.
 */
package app.social.ui;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import app.di3.Factory;

import base.LocationHistoryInjectorHelper;

public final class ExternalAuthViewModelFactory implements Factory<ExternalServicesAuthViewModelImpl> {
    private final Provider<MelmenoApplication> applicationProvider;

    private final Provider<AuthManager> authServiceProvider;

    /**
     * Despite its name this holds the AnalyticsRepository provider, which is used only after
     * construction.
     */
    private final Provider<AnalyticsRepository> credentialsProvider;

    public ExternalAuthViewModelFactory(Provider<MelmenoApplication> applicationProvider,
            Provider<AuthManager> authServiceProvider,
            Provider<AnalyticsRepository> credentialsProvider) {
        this.applicationProvider = applicationProvider;
        this.authServiceProvider = authServiceProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static ExternalServicesAuthViewModelImpl newInstance(
            Provider<MelmenoApplication> application, Provider<AuthManager> authService,
            Provider<AnalyticsRepository> credentials) {
        ExternalServicesAuthViewModelImpl vm = new ExternalServicesAuthViewModelImpl(application.get(), authService.get());
        // Injection comes after the constructor, so the constructor cannot use the analytics
        // repository. Callers get the instance only after inject returns.
        LocationHistoryInjectorHelper.inject(vm, credentials.get());
        return vm;
    }

    public static ExternalAuthViewModelFactory create(Provider<MelmenoApplication> applicationProvider,
            Provider<AuthManager> authServiceProvider,
            Provider<AnalyticsRepository> credentialsProvider) {
        return new ExternalAuthViewModelFactory(applicationProvider, authServiceProvider, credentialsProvider);
    }

    @Override
    public ExternalServicesAuthViewModelImpl get() {
        // Nothing is cached, so repeated calls build separate view models.
        return newInstance(applicationProvider, authServiceProvider, credentialsProvider);
    }
}
