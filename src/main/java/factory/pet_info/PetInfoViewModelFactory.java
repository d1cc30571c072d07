package factory.pet_info;

import ay.a_2;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.pet.add_flow.pet_info.PetInfoViewModel;

import app.di3.e_2;

/**
 * Creates a new PetInfoViewModel each time get() is called, and reads the providers on each call.
 */
public final class PetInfoViewModelFactory implements e_2<PetInfoViewModel> {
    private final a_2<AnalyticsRepository> injectorProvider;
    private final a_2<PetRepository> petRepositoryProvider;

    public PetInfoViewModelFactory(a_2<PetRepository> petRepositoryProvider, a_2<AnalyticsRepository> injectorProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public PetInfoViewModel get() {
        return newInstance(this.petRepositoryProvider, this.injectorProvider);
    }

    public static PetInfoViewModelFactory create(a_2<PetRepository> petRepositoryProvider, a_2<AnalyticsRepository> injectorProvider) {
        return new PetInfoViewModelFactory(petRepositoryProvider, injectorProvider);
    }

    public static PetInfoViewModel newInstance(a_2<PetRepository> petRepositoryProvider, a_2<AnalyticsRepository> injectorProvider) {
        // The analytics repository is handed over only after the constructor returns, so the
        // constructor must not depend on it.
        PetInfoViewModel instance = new PetInfoViewModel(petRepositoryProvider.get());
        LocationHistoryInjectorHelper.inject(instance, injectorProvider.get());
        return instance;
    }
}
