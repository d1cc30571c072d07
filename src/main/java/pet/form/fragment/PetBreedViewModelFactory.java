/*
 * Builds a PetBreedViewModel from three providers, reading a fresh value from each one on every
 * get. The repository and loader go into the constructor, and the analytics tracker is injected
 * after construction.
 */
package pet.form.fragment;

import com.bralator.melmeno.pet.add_flow.pet_breed.PetBreedViewModel;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import javax.inject.Provider;

import app.di3.Factory;

public final class PetBreedViewModelFactory implements Factory<PetBreedViewModel> {
    private final Provider<PetBreedLoader> breedLoaderProvider;
    private final Provider<AnalyticsRepository> trackerProvider;
    private final Provider<PetRepository> petDetailsRepositoryProvider;

    /**
     * Parameter order is repository, loader, tracker, which differs from the field declaration
     * order. Callers of create must use this order.
     */
    public PetBreedViewModelFactory(Provider<PetRepository> provider, Provider<PetBreedLoader> provider2, Provider<AnalyticsRepository> provider3) {
        this.petDetailsRepositoryProvider = provider;
        this.breedLoaderProvider = provider2;
        this.trackerProvider = provider3;
    }

    public static PetBreedViewModelFactory create(Provider<PetRepository> provider, Provider<PetBreedLoader> provider2, Provider<AnalyticsRepository> provider3) {
        return new PetBreedViewModelFactory(provider, provider2, provider3);
    }

    public static PetBreedViewModel newInstance(Provider<PetRepository> provider, Provider<PetBreedLoader> provider2, Provider<AnalyticsRepository> provider3) {
        PetBreedViewModel newInstance = new PetBreedViewModel(provider.get(), provider2.get());
        // The tracker is set only after the view model is constructed, so the constructor cannot
        // use it.
        LocationHistoryInjectorHelper.injectTracker(newInstance, provider3.get());
        return newInstance;
    }

    @Override
    public PetBreedViewModel get() {
        return newInstance(this.petDetailsRepositoryProvider, this.breedLoaderProvider, this.trackerProvider);
    }
}
