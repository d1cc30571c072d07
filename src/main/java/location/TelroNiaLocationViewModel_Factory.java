/*
 * Supplies a TelroNiaLocationViewModelImpl to dagger. get() forwards the stored providers to
 * createInstance. createInstance constructs the view model with the application, location provider
 * and clock. It then passes the analytics repository to LocationHistoryInjectorHelper, which sets
 * it once the object exists.
 */
package location;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.pet_location.TelroNiaLocationViewModelImpl;

import app.clock.Clock;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.location2.LocationProvider;

/**
 * Builds one TelroNiaLocationViewModelImpl from four providers.
 */
public final class TelroNiaLocationViewModel_Factory implements Factory<TelroNiaLocationViewModelImpl> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<LocationProvider> locationProvider;

    /**
     * Providers arrive in parameter order (application, location provider, clock, analytics),
     * which is not the order the fields are declared, so callers must keep this order.
     */
    public TelroNiaLocationViewModel_Factory(Provider<MelmenoApplication> provider, Provider<LocationProvider> provider2, Provider<Clock> provider3, Provider<AnalyticsRepository> provider4) {
        this.applicationProvider = provider;
        this.locationProvider = provider2;
        this.clockProvider = provider3;
        this.analyticsRepositoryProvider = provider4;
    }

    public static TelroNiaLocationViewModelImpl createInstance(Provider<MelmenoApplication> provider, Provider<LocationProvider> provider2, Provider<Clock> provider3, Provider<AnalyticsRepository> provider4) {
        // Only three values reach the constructor; the analytics repository is attached
        // afterwards.
        TelroNiaLocationViewModelImpl telroNiaLocationViewModelImpl = new TelroNiaLocationViewModelImpl(provider.get(), provider2.get(), provider3.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(telroNiaLocationViewModelImpl, provider4.get());
        return telroNiaLocationViewModelImpl;
    }

    /**
     * Returns a new factory, not a view model; call get() on it to obtain one.
     */
    public static TelroNiaLocationViewModel_Factory newInstance(Provider<MelmenoApplication> provider, Provider<LocationProvider> provider2, Provider<Clock> provider3, Provider<AnalyticsRepository> provider4) {
        return new TelroNiaLocationViewModel_Factory(provider, provider2, provider3, provider4);
    }

    @Override
    public TelroNiaLocationViewModelImpl get() {
        // A fresh view model is built on every call.
        return createInstance(this.applicationProvider, this.locationProvider, this.clockProvider, this.analyticsRepositoryProvider);
    }
}
