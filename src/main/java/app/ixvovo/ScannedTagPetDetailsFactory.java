/*
 * Builds ScannedTagPetDetailsViewModelImpl instances for Dagger: the pet repository goes to the
 * constructor, and the analytics repository is set afterwards through a member-injection helper.
 * The factory keeps both providers and reads them again on each get, so every call yields a new
 * view model.
 */
package app.ixvovo;

import javax.inject.Provider;

import com.bralator.melmeno.missing_pet.tag_pet_details.ScannedTagPetDetailsViewModelImpl;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

public final class ScannedTagPetDetailsFactory implements Factory<ScannedTagPetDetailsViewModelImpl> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<PetRepository> petRepositoryProvider;

    public ScannedTagPetDetailsFactory(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    public static ScannedTagPetDetailsViewModelImpl newInstance(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        ScannedTagPetDetailsViewModelImpl viewModelImpl = new ScannedTagPetDetailsViewModelImpl(petRepositoryProvider.get());
        // Analytics is set only after construction, so the view model has no analytics repository
        // until this line runs; keep it before the return.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModelImpl, analyticsRepositoryProvider.get());
        return viewModelImpl;
    }

    public static ScannedTagPetDetailsFactory create(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new ScannedTagPetDetailsFactory(petRepositoryProvider, analyticsRepositoryProvider);
    }

    @Override
    public ScannedTagPetDetailsViewModelImpl get() {
        // Delegates to newInstance so the static and instance paths build the object the same way.
        return newInstance(this.petRepositoryProvider, this.analyticsRepositoryProvider);
    }
}
