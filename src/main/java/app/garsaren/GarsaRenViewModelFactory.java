/*
 * Dagger factory that builds a GarsaRenViewModelImpl in two stages. The application, user
 * repository and config repository go into the constructor. The analytics repository is added
 * afterwards through LocationHistoryInjectorHelper. Each get() runs both stages and returns a new
 * instance.
 */
package app.garsaren;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import app.config.ConfigRepository;
import app.user.UserRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.battery_support.GarsaRenViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the four providers and only asks them for values when a view model is built.
 */
public final class GarsaRenViewModelFactory implements Factory<GarsaRenViewModelImpl> {
    private final Provider<MelmenoApplication> appProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<ConfigRepository> managerProvider;
    private final Provider<AnalyticsRepository> serviceProvider;

    public GarsaRenViewModelFactory(Provider<MelmenoApplication> appProvider, Provider<UserRepository> repositoryProvider, Provider<ConfigRepository> managerProvider, Provider<AnalyticsRepository> serviceProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.serviceProvider = serviceProvider;
    }

    public static GarsaRenViewModelImpl newInstance(Provider<MelmenoApplication> appProvider, Provider<UserRepository> repositoryProvider, Provider<ConfigRepository> managerProvider, Provider<AnalyticsRepository> serviceProvider) {
        // Each provider's get() runs once per build. The view model receives whatever objects
        // those providers return at that moment.
        GarsaRenViewModelImpl instance = new GarsaRenViewModelImpl(
                appProvider.get(),
                repositoryProvider.get(),
                managerProvider.get()
        );
        // The analytics repository is not a constructor argument, so it is injected here. The
        // instance is returned only after this step, so callers never see it without analytics.
        LocationHistoryInjectorHelper.inject(instance, serviceProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers. None of them is queried until get() is called.
     */
    public static GarsaRenViewModelFactory create(Provider<MelmenoApplication> appProvider, Provider<UserRepository> repositoryProvider, Provider<ConfigRepository> managerProvider, Provider<AnalyticsRepository> serviceProvider) {
        return new GarsaRenViewModelFactory(appProvider, repositoryProvider, managerProvider, serviceProvider);
    }

    @Override
    public GarsaRenViewModelImpl get() {
        // Delegates to newInstance, so the factory and direct static callers build the view model
        // the same way.
        return newInstance(appProvider, repositoryProvider, managerProvider, serviceProvider);
    }
}
