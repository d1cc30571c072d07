/*
 * Builds PetInfoViewModel instances for the app's dependency setup. get passes the two stored
 * providers to newInstance, which constructs the view model from a PetRepository and then hands it
 * the AnalyticsRepository through LocationHistoryInjectorHelper.inject. create is a static
 * shortcut for the constructor.
 */
package factory.pet_info;

import javax.inject.Provider;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.pet.add_flow.pet_info.PetInfoViewModel;

import app.di3.Factory;

public final class PetInfoViewModelFactory implements Factory<PetInfoViewModel> {
    /**
     * Supplies the AnalyticsRepository for the inject step after construction, not a constructor
     * argument.
     */
    private final Provider<AnalyticsRepository> injectorProvider;
    private final Provider<PetRepository> petRepositoryProvider;

    public PetInfoViewModelFactory(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public PetInfoViewModel get() {
        // Both providers are queried on each call, so every get returns a new view model.
        return newInstance(this.petRepositoryProvider, this.injectorProvider);
    }

    public static PetInfoViewModelFactory create(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new PetInfoViewModelFactory(petRepositoryProvider, injectorProvider);
    }

    public static PetInfoViewModel newInstance(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        PetInfoViewModel instance = new PetInfoViewModel(petRepositoryProvider.get());
        // Injection runs only after the constructor returns, so the analytics repository is not
        // available while the constructor runs.
        LocationHistoryInjectorHelper.inject(instance, injectorProvider.get());
        return instance;
    }
}
