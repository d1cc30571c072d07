package ui.pairing;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

import network3.NetworkStateProvider;

import app.di3.Factory;

/**
 * Creates a fresh PairingFlowViewModelImpl on every get(), with each provider resolved at that
 * moment.
 */
public final class PairingFlowViewModelFactory implements Factory<PairingFlowViewModelImpl> {
    private final Provider<EventBus> analyticsProvider;
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<AnalyticsRepository> injectorProvider;
    private final Provider<NetworkStateProvider> pairingRepositoryProvider;

    public PairingFlowViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<NetworkStateProvider> pairingRepositoryProvider, Provider<EventBus> analyticsProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.applicationProvider = applicationProvider;
        this.pairingRepositoryProvider = pairingRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public PairingFlowViewModelImpl get() {
        return newInstance(this.applicationProvider, this.pairingRepositoryProvider, this.analyticsProvider, this.injectorProvider);
    }

    public static PairingFlowViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<NetworkStateProvider> pairingRepositoryProvider, Provider<EventBus> analyticsProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new PairingFlowViewModelFactory(applicationProvider, pairingRepositoryProvider, analyticsProvider, injectorProvider);
    }

    public static PairingFlowViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<NetworkStateProvider> pairingRepositoryProvider, Provider<EventBus> analyticsProvider, Provider<AnalyticsRepository> injectorProvider) {
        // Constructor arguments are positional: the application, then the
        // pairingRepositoryProvider value, then the analyticsProvider value. Keep this order if
        // the constructor changes. The analytics repository is injected only after construction.
        PairingFlowViewModelImpl instance = new PairingFlowViewModelImpl(applicationProvider.get(), pairingRepositoryProvider.get(), analyticsProvider.get());
        LocationHistoryInjectorHelper.inject(instance, injectorProvider.get());
        return instance;
    }
}
