/*
 * Builds TelroNiaFlowViewModelImpl for the dependency-injection graph. Four providers feed the
 * constructor, and the fifth supplies the analytics repository, which is set on the finished
 * instance through LocationHistoryInjectorHelper. Every get looks up all five providers again and
 * creates a new view model, so the factory itself caches nothing.
 */
package app.telronia.flow;

import javax.inject.Provider;

import app.auth.AuthManager;

import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import app.di3.Factory;

import app.location2.LocationProvider;

import app.di.provider.ImageRepository;

public final class TelroNiaFlowViewModelFactory implements Factory<TelroNiaFlowViewModelImpl> {
    /**
     * The type of each provider, not its field name, decides which argument it fills.
     */
    private final Provider<AuthManager> repositoryProvider;

    private final Provider<PetRepository> sessionProvider;

    private final Provider<LocationProvider> mapperProvider;

    private final Provider<ImageRepository> resourceProvider;

    private final Provider<AnalyticsRepository> analyticsProvider;

    public TelroNiaFlowViewModelFactory(
            Provider<AuthManager> repositoryProvider, Provider<PetRepository> sessionProvider,
            Provider<LocationProvider> mapperProvider, Provider<ImageRepository> resourceProvider,
            Provider<AnalyticsRepository> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TelroNiaFlowViewModelFactory create(
            Provider<AuthManager> repositoryProvider,
            Provider<PetRepository> sessionProvider, Provider<LocationProvider> mapperProvider,
            Provider<ImageRepository> resourceProvider,
            Provider<AnalyticsRepository> analyticsProvider) {
        return new TelroNiaFlowViewModelFactory(repositoryProvider, sessionProvider, mapperProvider, resourceProvider, analyticsProvider);
    }

    public static TelroNiaFlowViewModelImpl newInstance(Provider<AuthManager> repositoryProvider,
                                                          Provider<PetRepository> sessionProvider, Provider<LocationProvider> mapperProvider,
                                                          Provider<ImageRepository> resourceProvider,
                                                          Provider<AnalyticsRepository> analyticsProvider) {
        // The arguments go in the order AuthManager, PetRepository, LocationProvider,
        // ImageRepository; analytics is not a constructor argument.
        TelroNiaFlowViewModelImpl instance = new TelroNiaFlowViewModelImpl(repositoryProvider.get(), sessionProvider.get(), mapperProvider.get(), resourceProvider.get());
        // Analytics is assigned only after the constructor returns, so code in the constructor
        // runs without it.
        LocationHistoryInjectorHelper.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }

    @Override
    public TelroNiaFlowViewModelImpl get() {
        // The work is done in the static newInstance, which can also be called directly with other
        // providers.
        return newInstance(repositoryProvider, sessionProvider, mapperProvider, resourceProvider, analyticsProvider);
    }
}
