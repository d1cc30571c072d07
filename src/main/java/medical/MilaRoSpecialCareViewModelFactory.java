/*
 * Supplies MilaRoSpecialCareViewModel to Dagger. The pet repository is passed to the constructor,
 * and the analytics repository is attached afterwards by LocationHistoryInjectorHelper. The
 * factory keeps the two providers, create builds a factory from them, and get forwards them to
 * newInstance.
 */
package medical;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import com.bralator.melmeno.pet.medical_profile.special_care.MilaRoSpecialCareViewModel;

import base.LocationHistoryInjectorHelper;

/**
 * Creates a new MilaRoSpecialCareViewModel on every get(). Instances are never reused.
 */
public final class MilaRoSpecialCareViewModelFactory implements Factory<MilaRoSpecialCareViewModel> {
    private final Provider<AnalyticsRepository> analyticsRepository;
    private final Provider<PetRepository> petRepository;

    public MilaRoSpecialCareViewModelFactory(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.petRepository = petRepositoryProvider;
        this.analyticsRepository = analyticsRepositoryProvider;
    }

    /**
     * Both providers are queried on every call. Analytics is set after construction, so the view
     * model's constructor runs without it.
     */
    public static MilaRoSpecialCareViewModel newInstance(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        MilaRoSpecialCareViewModel milaRoSpecialCareViewModel = new MilaRoSpecialCareViewModel(petRepositoryProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(milaRoSpecialCareViewModel, analyticsRepositoryProvider.get());
        return milaRoSpecialCareViewModel;
    }

    public static MilaRoSpecialCareViewModelFactory create(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new MilaRoSpecialCareViewModelFactory(petRepositoryProvider, analyticsRepositoryProvider);
    }


    @Override
    public MilaRoSpecialCareViewModel get() {
        return newInstance(this.petRepository, this.analyticsRepository);
    }
}
