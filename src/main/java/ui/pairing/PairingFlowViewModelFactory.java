/*
 * Builds PairingFlowViewModelImpl instances from four providers. get forwards the stored providers
 * to newInstance. newInstance gets the application, network state provider and event bus to
 * construct the view model. Only then does it get the analytics repository and inject it through
 * LocationHistoryInjectorHelper.inject. create is a static alternative to the constructor. Both
 * take the providers in the order application, network state, event bus, analytics.
 */
package ui.pairing;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

import network3.NetworkStateProvider;

import app.di3.Factory;

public final class PairingFlowViewModelFactory implements Factory<PairingFlowViewModelImpl> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    /**
     * A Provider of NetworkStateProvider: calling get on it yields the NetworkStateProvider passed
     * to the view model's constructor.
     */
    private final Provider<NetworkStateProvider> networkStateProvider;

    /**
     * The parameter order differs from the order of the field declarations; only the parameter
     * order matters to callers, and both constructor and create must be called with it.
     */
    public PairingFlowViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.networkStateProvider = networkStateProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    @Override
    public PairingFlowViewModelImpl get() {
        // Each call fetches fresh values from all four providers and returns a new view model.
        // Whether the application, event bus or repository are shared across view models depends
        // on how those providers are scoped.
        return newInstance(this.applicationProvider, this.networkStateProvider, this.eventBusProvider, this.analyticsRepositoryProvider);
    }

    public static PairingFlowViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new PairingFlowViewModelFactory(applicationProvider, networkStateProvider, eventBusProvider, analyticsRepositoryProvider);
    }

    public static PairingFlowViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // Constructor arguments are positional: the application, then the
        // networkStateProvider value, then the eventBusProvider value. Keep this order if
        // the constructor changes. The analytics repository is injected only after construction.
        PairingFlowViewModelImpl instance = new PairingFlowViewModelImpl(applicationProvider.get(), networkStateProvider.get(), eventBusProvider.get());
        LocationHistoryInjectorHelper.inject(instance, analyticsRepositoryProvider.get());
        return instance;
    }
}
