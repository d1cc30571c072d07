/*
 * Dagger factory that builds a LocationHistoryViewModel from six providers. Five supply
 * constructor arguments, and the sixth, an AnalyticsRepository, is passed afterwards to
 * LocationHistoryInjectorHelper. get calls each provider's get anew and builds a fresh view model
 * every time. create is the static way to obtain a factory, and newInstance does the building for
 * both.
 */
package app.locationhistory.screen;

import android.app.Application;

import com.bralator.melmeno.location_history.LocationHistoryViewModel;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.event.FeatureStore;

import app.location2.LocationProvider;

import app.pet.data.PetRepository;

import app.user.UserRepository;

public final class LocationHistoryViewModelFactory implements Factory<LocationHistoryViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<PetRepository> repositoryProvider;

    /**
     * Supplies the UserRepository, the third constructor argument.
     */
    private final Provider<UserRepository> preferencesProvider;

    private final Provider<LocationProvider> sessionProvider;

    private final Provider<FeatureStore> settingsProvider;

    /**
     * Supplies the AnalyticsRepository, which newInstance hands over after construction rather
     * than to the constructor.
     */
    private final Provider<AnalyticsRepository> locationProvider;

    public LocationHistoryViewModelFactory(Provider<Application> applicationProvider, Provider<PetRepository> repositoryProvider, Provider<UserRepository> preferencesProvider, Provider<LocationProvider> sessionProvider, Provider<FeatureStore> settingsProvider, Provider<AnalyticsRepository> locationProvider) {

        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.locationProvider = locationProvider;
    }

    public static LocationHistoryViewModel newInstance(Provider<Application> applicationProvider, Provider<PetRepository> repositoryProvider, Provider<UserRepository> preferencesProvider, Provider<LocationProvider> sessionProvider, Provider<FeatureStore> settingsProvider, Provider<AnalyticsRepository> locationProvider) {

        // Argument order matters: the constructor receives Application, PetRepository,
        // UserRepository, LocationProvider and FeatureStore, in that order.
        LocationHistoryViewModel instance = new LocationHistoryViewModel(applicationProvider.get(),
                repositoryProvider.get(),
                preferencesProvider.get(),
                sessionProvider.get(),
                settingsProvider.get());

        // Hands the AnalyticsRepository to the new instance only after its constructor has
        // returned, so the constructor itself never receives it.
        LocationHistoryInjectorHelper.inject(instance, locationProvider.get());

        return instance;
    }

    public static LocationHistoryViewModelFactory create(Provider<Application> applicationProvider, Provider<PetRepository> repositoryProvider, Provider<UserRepository> preferencesProvider, Provider<LocationProvider> sessionProvider, Provider<FeatureStore> settingsProvider, Provider<AnalyticsRepository> locationProvider) {

        return new LocationHistoryViewModelFactory(applicationProvider, repositoryProvider, preferencesProvider, sessionProvider, settingsProvider, locationProvider);
    }

    @Override
    public LocationHistoryViewModel get() {

        // Builds a new view model on every call rather than caching one.
        return newInstance(applicationProvider, repositoryProvider, preferencesProvider, sessionProvider, settingsProvider, locationProvider);
    }
}
