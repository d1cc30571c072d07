/*
 * Builds an AddPetFlowViewModel for dagger from five stored providers. Each get() passes the
 * providers to createInstance, which takes one value from each. It builds the view model from the
 * first four values. It then passes the fifth, the analytics repository, to
 * LocationHistoryInjectorHelper, which sets it on the new object after construction.
 */
package addpet;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel;

import analytics.AnalyticsRepository;

import app.config.ConfigRepository;

import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class AddPetFlowViewModel_Factory implements Factory<AddPetFlowViewModel> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<PetRepository> petRepositoryProvider;

    /**
     * Providers arrive in parameter order (event bus, pet repository, config, application,
     * analytics), not in the order the fields are declared, so callers must keep this order.
     */
    public AddPetFlowViewModel_Factory(Provider<EventBus> provider, Provider<PetRepository> provider2, Provider<ConfigRepository> provider3, Provider<MelmenoApplication> provider4, Provider<AnalyticsRepository> provider5) {
        this.eventBusProvider = provider;
        this.petRepositoryProvider = provider2;
        this.configRepositoryProvider = provider3;
        this.applicationProvider = provider4;
        this.analyticsRepositoryProvider = provider5;
    }

    public static AddPetFlowViewModel createInstance(Provider<EventBus> provider, Provider<PetRepository> provider2, Provider<ConfigRepository> provider3, Provider<MelmenoApplication> provider4, Provider<AnalyticsRepository> provider5) {
        // Only four values reach the constructor; the analytics repository is attached in the next
        // step, after the object exists.
        AddPetFlowViewModel addPetFlowViewModel = new AddPetFlowViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(addPetFlowViewModel, provider5.get());
        return addPetFlowViewModel;
    }

    /**
     * Returns a new factory wrapping the providers, not a view model; call get() on the result to
     * build one.
     */
    public static AddPetFlowViewModel_Factory newInstance(Provider<EventBus> provider, Provider<PetRepository> provider2, Provider<ConfigRepository> provider3, Provider<MelmenoApplication> provider4, Provider<AnalyticsRepository> provider5) {
        return new AddPetFlowViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public AddPetFlowViewModel get() {
        // Each call builds a fresh view model from whatever the providers return at that moment.
        return createInstance(this.eventBusProvider, this.petRepositoryProvider, this.configRepositoryProvider, this.applicationProvider, this.analyticsRepositoryProvider);
    }
}
