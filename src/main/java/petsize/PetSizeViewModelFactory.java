package petsize;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import ay.a_2;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.pet.add_flow.pet_size.PetSizeViewModel;

import app.di3.e_2;

/**
 * Here repository is the PetRepository provider and memberInjector supplies analytics.
 */
public final class PetSizeViewModelFactory implements e_2<PetSizeViewModel> {
    private final a_2<AnalyticsRepository> memberInjector;
    private final a_2<PetRepository> repository;

    public PetSizeViewModelFactory(a_2<PetRepository> repository, a_2<AnalyticsRepository> memberInjector) {
        this.repository = repository;
        this.memberInjector = memberInjector;
    }

    /**
     * Analytics is injected after construction; a PetSizeViewModel created with new alone would
     * lack it.
     */
    public static PetSizeViewModel provideViewModel(a_2<PetRepository> petRepository, a_2<AnalyticsRepository> analyticsRepository) {
        PetSizeViewModel provideViewModel = new PetSizeViewModel(petRepository.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static PetSizeViewModelFactory create(a_2<PetRepository> petRepository, a_2<AnalyticsRepository> analyticsRepository) {
        return new PetSizeViewModelFactory(petRepository, analyticsRepository);
    }

    @Override
    public PetSizeViewModel get() {
        return provideViewModel(this.repository, this.memberInjector);
    }
}
