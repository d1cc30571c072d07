/*
 * Builds a PetGenderViewModel from two providers. The view model is constructed with the
 * PetRepository, and the AnalyticsRepository is then handed to LocationHistoryInjectorHelper. get
 * passes the stored providers to newInstance, so every call builds a new view model and calls get
 * once on each provider. create is a static shortcut for the constructor.
 */
package app.petgender;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import com.bralator.melmeno.pet.add_flow.pet_gender.PetGenderViewModel;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class PetGenderViewModelFactory implements Factory<PetGenderViewModel> {
    private final Provider<PetRepository> modelProvider;
    private final Provider<AnalyticsRepository> memberInjectorProvider;

    public PetGenderViewModelFactory(Provider<PetRepository> provider, Provider<AnalyticsRepository> provider2) {
        this.modelProvider = provider;
        this.memberInjectorProvider = provider2;
    }

    @Override
    public PetGenderViewModel get() {
        return newInstance(this.modelProvider, this.memberInjectorProvider);
    }

    public static PetGenderViewModel newInstance(Provider<PetRepository> provider, Provider<AnalyticsRepository> provider2) {
        PetGenderViewModel petGenderViewModel = new PetGenderViewModel(provider.get());
        // This runs after construction, so the analytics member is not set while the
        // PetGenderViewModel constructor runs.
        LocationHistoryInjectorHelper.injectMembers(petGenderViewModel, provider2.get());
        return petGenderViewModel;
    }

    public static PetGenderViewModelFactory create(Provider<PetRepository> provider, Provider<AnalyticsRepository> provider2) {
        return new PetGenderViewModelFactory(provider, provider2);
    }
}
