package ui.pairing;

import ay.a_2;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import events.EventBus;

import network3.NetworkStateProvider;

import app.di3.e_2;

/**
 * Creates a fresh PairingFlowViewModelImpl on every get(), with each provider resolved at that
 * moment.
 */
public final class PairingFlowViewModelFactory implements e_2<PairingFlowViewModelImpl> {
    private final a_2<EventBus> analyticsProvider;
    private final a_2<MelmenoApplication> applicationProvider;
    private final a_2<AnalyticsRepository> injectorProvider;
    private final a_2<NetworkStateProvider> pairingRepositoryProvider;

    public PairingFlowViewModelFactory(a_2<MelmenoApplication> applicationProvider, a_2<NetworkStateProvider> pairingRepositoryProvider, a_2<EventBus> analyticsProvider, a_2<AnalyticsRepository> injectorProvider) {
        this.applicationProvider = applicationProvider;
        this.pairingRepositoryProvider = pairingRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public PairingFlowViewModelImpl get() {
        return newInstance(this.applicationProvider, this.pairingRepositoryProvider, this.analyticsProvider, this.injectorProvider);
    }

    public static PairingFlowViewModelFactory create(a_2<MelmenoApplication> applicationProvider, a_2<NetworkStateProvider> pairingRepositoryProvider, a_2<EventBus> analyticsProvider, a_2<AnalyticsRepository> injectorProvider) {
        return new PairingFlowViewModelFactory(applicationProvider, pairingRepositoryProvider, analyticsProvider, injectorProvider);
    }

    public static PairingFlowViewModelImpl newInstance(a_2<MelmenoApplication> applicationProvider, a_2<NetworkStateProvider> pairingRepositoryProvider, a_2<EventBus> analyticsProvider, a_2<AnalyticsRepository> injectorProvider) {
        // Constructor arguments are positional: the application, then the
        // pairingRepositoryProvider value, then the analyticsProvider value. Keep this order if
        // the constructor changes. The analytics repository is injected only after construction.
        PairingFlowViewModelImpl instance = new PairingFlowViewModelImpl(applicationProvider.get(), pairingRepositoryProvider.get(), analyticsProvider.get());
        LocationHistoryInjectorHelper.inject(instance, injectorProvider.get());
        return instance;
    }
}
