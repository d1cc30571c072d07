/*
 * Dependency-injection factory for PetSizeViewModel: provideViewModel builds the view model from
 * one PetRepository taken from its provider, then sets the AnalyticsRepository on it through
 * LocationHistoryInjectorHelper; get() does this with the stored providers, so each call returns a
 * new view model.
 */
package petsize;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.pet.add_flow.pet_size.PetSizeViewModel;

import app.di3.Factory;

public final class PetSizeViewModelFactory implements Factory<PetSizeViewModel> {
    /**
     * Provider of the AnalyticsRepository that provideViewModel injects after construction.
     */
    private final Provider<AnalyticsRepository> memberInjector;
    private final Provider<PetRepository> repository;

    public PetSizeViewModelFactory(Provider<PetRepository> repository, Provider<AnalyticsRepository> memberInjector) {
        this.repository = repository;
        this.memberInjector = memberInjector;
    }

    public static PetSizeViewModel provideViewModel(Provider<PetRepository> petRepository, Provider<AnalyticsRepository> analyticsRepository) {
        PetSizeViewModel provideViewModel = new PetSizeViewModel(petRepository.get());
        // Injection must follow construction because the constructor takes only the pet
        // repository.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static PetSizeViewModelFactory create(Provider<PetRepository> petRepository, Provider<AnalyticsRepository> analyticsRepository) {
        return new PetSizeViewModelFactory(petRepository, analyticsRepository);
    }

    @Override
    public PetSizeViewModel get() {
        return provideViewModel(this.repository, this.memberInjector);
    }
}
