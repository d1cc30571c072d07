package app.locationhistory.screen;

import android.app.Application;

import com.bralator.melmeno.location_history.LocationHistoryViewModel;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import app.di.InstanceProvider;

import app.di3.InstanceFactory;

import app.event.FeatureStore;

import app.location2.LocationProvider;

import app.pet.data.PetRepository;

import app.user.UserRepository;

/**
 * Holds the six providers and builds a new LocationHistoryViewModel on each get(). The providers
 * are queried on every call, not once at construction.
 */
public final class LocationHistoryViewModelFactory implements InstanceFactory<LocationHistoryViewModel> {

    private final InstanceProvider<Application> applicationProvider;

    private final InstanceProvider<PetRepository> repositoryProvider;

    private final InstanceProvider<UserRepository> preferencesProvider;

    private final InstanceProvider<LocationProvider> sessionProvider;

    private final InstanceProvider<FeatureStore> settingsProvider;

    /**
     * The AnalyticsRepository is not a constructor argument of the view model. It is supplied
     * after construction.
     */
    private final InstanceProvider<AnalyticsRepository> locationProvider;

    public LocationHistoryViewModelFactory(InstanceProvider<Application> applicationProvider, InstanceProvider<PetRepository> repositoryProvider, InstanceProvider<UserRepository> preferencesProvider, InstanceProvider<LocationProvider> sessionProvider, InstanceProvider<FeatureStore> settingsProvider, InstanceProvider<AnalyticsRepository> locationProvider) {

        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.locationProvider = locationProvider;
    }

    /**
     * Static, so an instance can be built from any set of providers. Each call invokes get() on
     * all six.
     */
    public static LocationHistoryViewModel newInstance(InstanceProvider<Application> applicationProvider, InstanceProvider<PetRepository> repositoryProvider, InstanceProvider<UserRepository> preferencesProvider, InstanceProvider<LocationProvider> sessionProvider, InstanceProvider<FeatureStore> settingsProvider, InstanceProvider<AnalyticsRepository> locationProvider) {

        // The argument order must match the LocationHistoryViewModel constructor: Application,
        // PetRepository, UserRepository, LocationProvider, FeatureStore.
        LocationHistoryViewModel instance = new LocationHistoryViewModel(applicationProvider.get(),
                repositoryProvider.get(),
                preferencesProvider.get(),
                sessionProvider.get(),
                settingsProvider.get());

        // The analytics repository is passed in only after the constructor has run, so the
        // constructor cannot get it from here.
        LocationHistoryInjectorHelper.inject(instance, locationProvider.get());

        return instance;
    }

    public static LocationHistoryViewModelFactory create(InstanceProvider<Application> applicationProvider, InstanceProvider<PetRepository> repositoryProvider, InstanceProvider<UserRepository> preferencesProvider, InstanceProvider<LocationProvider> sessionProvider, InstanceProvider<FeatureStore> settingsProvider, InstanceProvider<AnalyticsRepository> locationProvider) {

        return new LocationHistoryViewModelFactory(applicationProvider, repositoryProvider, preferencesProvider, sessionProvider, settingsProvider, locationProvider);
    }

    @Override
    public LocationHistoryViewModel get() {

        return newInstance(applicationProvider, repositoryProvider, preferencesProvider, sessionProvider, settingsProvider, locationProvider);
    }
}
