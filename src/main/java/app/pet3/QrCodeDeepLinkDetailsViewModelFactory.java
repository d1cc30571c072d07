/*
 * Builds QrCodeDeepLinkDetailsViewModelImpl instances for the injection graph from six providers.
 * get() passes the stored providers to the static createViewModel. That method builds the view
 * model from five resolved dependencies, then sets the analytics repository through
 * LocationHistoryInjectorHelper. The static create gives callers a factory built from providers
 * alone.
 */
package app.pet3;

import app.auth.AuthManager;
import app.location2.LocationProvider;
import app.pet.data.PetRepository;
import app.user.UserRepository;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.deeplink_qr_code_details.QrCodeDeepLinkDetailsViewModelImpl;

import network3.NetworkStateProvider;

import app.di3.Factory;

public final class QrCodeDeepLinkDetailsViewModelFactory implements Factory<QrCodeDeepLinkDetailsViewModelImpl> {

    /**
     * Providers are stored instead of resolved values, so each get() resolves them again; whether
     * this yields fresh or shared instances depends on how each provider is scoped.
     */
    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<NetworkStateProvider> networkStateProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<AnalyticsRepository> analyticsProvider;

    public QrCodeDeepLinkDetailsViewModelFactory(
            Provider<PetRepository> petRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocationProvider> locationProvider,
            Provider<NetworkStateProvider> networkStateProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<AnalyticsRepository> analyticsProvider
    ) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.locationProvider = locationProvider;
        this.networkStateProvider = networkStateProvider;
        this.authManagerProvider = authManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Argument order must match the view model's constructor: pet repository, user repository,
     * location, network state, then auth manager. Analytics is left out of the constructor and
     * injected after construction, so the object is not fully set up until that call returns.
     */
    public static QrCodeDeepLinkDetailsViewModelImpl createViewModel(
            Provider<PetRepository> petRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocationProvider> locationProvider,
            Provider<NetworkStateProvider> networkStateProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<AnalyticsRepository> analyticsProvider
    ) {
        // 1️⃣ Create instance using its constructor
        QrCodeDeepLinkDetailsViewModelImpl vm =
                new QrCodeDeepLinkDetailsViewModelImpl(
                        petRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        locationProvider.get(),
                        networkStateProvider.get(),
                        authManagerProvider.get()
                );

        // 2️⃣ Inject dependencies that are NOT in constructor
        LocationHistoryInjectorHelper.injectAnalyticsRepository(vm, analyticsProvider.get());

        // 3️⃣ Return fully initialized object
        return vm;
    }

    /**
     * Mirrors the constructor for code that needs a factory rather than a view model; it resolves
     * no provider itself.
     */
    public static QrCodeDeepLinkDetailsViewModelFactory create(
            Provider<PetRepository> petRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocationProvider> locationProvider,
            Provider<NetworkStateProvider> networkStateProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<AnalyticsRepository> analyticsProvider
    ) {
        return new QrCodeDeepLinkDetailsViewModelFactory(
                petRepositoryProvider, userRepositoryProvider, locationProvider,
                networkStateProvider, authManagerProvider, analyticsProvider
        );
    }

    /**
     * Each call makes six provider get() calls: five for the constructor and one for analytics.
     */
    @Override
    public QrCodeDeepLinkDetailsViewModelImpl get() {
        return createViewModel(
                petRepositoryProvider,
                userRepositoryProvider,
                locationProvider,
                networkStateProvider,
                authManagerProvider,
                analyticsProvider
        );
    }
}
