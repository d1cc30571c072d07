/*
 * Builds PetActivityLevelViewModel objects in two steps: the pet repository goes into the
 * constructor, then LocationHistoryInjectorHelper attaches an analytics repository to the finished
 * instance. get() runs this on every request through newInstance(), with no caching.
 */
package app.pet2;

import analytics.AnalyticsRepository;

import app.di3.Factory;
import app.pet.data.PetRepository;

import com.bralator.melmeno.pet.add_flow.pet_acitivity_level.PetActivityLevelViewModel;

import base.LocationHistoryInjectorHelper;

import javax.inject.Provider;

public final class PetActivityLevelViewModelFactory implements Factory<PetActivityLevelViewModel> {
    /**
     * Supplies the AnalyticsRepository used in the post-construction inject step.
     */
    private final Provider<AnalyticsRepository> dependencyProvider;
    /**
     * Supplies the PetRepository passed to the view model constructor.
     */
    private final Provider<PetRepository> useCaseProvider;

    public PetActivityLevelViewModelFactory(Provider<PetRepository> provider, Provider<AnalyticsRepository> provider2) {
        this.useCaseProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static PetActivityLevelViewModel newInstance(Provider<PetRepository> provider, Provider<AnalyticsRepository> provider2) {
        PetActivityLevelViewModel petActivityLevelViewModel = new PetActivityLevelViewModel(provider.get());
        // Runs after construction because it needs the instance it fills in.
        LocationHistoryInjectorHelper.inject(petActivityLevelViewModel, provider2.get());
        return petActivityLevelViewModel;
    }

    public static PetActivityLevelViewModelFactory create(Provider<PetRepository> provider, Provider<AnalyticsRepository> provider2) {
        return new PetActivityLevelViewModelFactory(provider, provider2);
    }

    @Override 
    public PetActivityLevelViewModel get() {
        return newInstance(this.useCaseProvider, this.dependencyProvider);
    }
}
