/*
 * Builds a MilaRoMedicationsViewModel for Dagger in two steps: the constructor takes the
 * medications repository and the pet repository, then LocationHistoryInjectorHelper sets the
 * analytics repository on the new instance. Each get() resolves all three providers again and
 * returns a fresh view model.
 */
package app.petprofile;

import javax.inject.Provider;

import app.pet.data.PetRepository;

import dagger.internal.Factory;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.pet.medical_profile.medications.MilaRoMedicationsRepository;
import com.bralator.melmeno.pet.medical_profile.medications.MilaRoMedicationsViewModel;

/**
 * Dagger factory for MilaRoMedicationsViewModel. viewProvider supplies the medications
 * repository and stateProvider supplies the analytics repository; the names do not reflect the
 * types, so match the values by type.
 */
public final class MilaRoMedicationsViewModelFactory implements Factory<MilaRoMedicationsViewModel> {
    private final Provider<MilaRoMedicationsRepository> viewProvider;

    private final Provider<PetRepository> repositoryProvider;

    private final Provider<AnalyticsRepository> stateProvider;

    /**
     * Only stores the providers; nothing is fetched until newInstance runs.
     */
    public MilaRoMedicationsViewModelFactory(Provider<MilaRoMedicationsRepository> viewProvider, Provider<PetRepository> repositoryProvider, Provider<AnalyticsRepository> stateProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
    }

    public static MilaRoMedicationsViewModelFactory create(Provider<MilaRoMedicationsRepository> viewProvider, Provider<PetRepository> repositoryProvider, Provider<AnalyticsRepository> stateProvider) {
        return new MilaRoMedicationsViewModelFactory(viewProvider, repositoryProvider, stateProvider);
    }

    public static MilaRoMedicationsViewModel newInstance(Provider<MilaRoMedicationsRepository> viewProvider, Provider<PetRepository> repositoryProvider, Provider<AnalyticsRepository> stateProvider) {
        // Argument order matches the constructor: the medications repository first, then the pet
        // repository.
        MilaRoMedicationsViewModel instance =  new MilaRoMedicationsViewModel(viewProvider.get(), repositoryProvider.get());
        // Analytics is set after construction, so it is not available inside the constructor; code
        // that needs it must run later.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, stateProvider.get());
        return instance;
    }

    @Override
    public MilaRoMedicationsViewModel get() {
        return newInstance(viewProvider, repositoryProvider, stateProvider);
    }
}
