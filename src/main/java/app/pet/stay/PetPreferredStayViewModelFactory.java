/*
 * Builds PetPreferredStayViewModel in two steps. The constructor receives the PetRepository, and
 * the analytics repository is set afterwards through LocationHistoryInjectorHelper. Both
 * dependencies are looked up from their providers on every get, so each call returns a new, fully
 * injected view model.
 */
package app.pet.stay;

import javax.inject.Provider;

import com.bralator.melmeno.pet.add_flow.pet_preferred_stay.PetPreferredStayViewModel;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import app.di3.Factory;

public final class PetPreferredStayViewModelFactory implements Factory<PetPreferredStayViewModel> {
    private final Provider<PetRepository> userRepositoryProvider;

    private final Provider<AnalyticsRepository> stayRepositoryProvider;

    public PetPreferredStayViewModelFactory(
            Provider<PetRepository> userRepositoryProvider,
            Provider<AnalyticsRepository> stayRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.stayRepositoryProvider = stayRepositoryProvider;
    }

    public static PetPreferredStayViewModelFactory create(
            Provider<PetRepository> userRepositoryProvider,
            Provider<AnalyticsRepository> stayRepositoryProvider) {
        return new PetPreferredStayViewModelFactory(userRepositoryProvider, stayRepositoryProvider);
    }

    public static PetPreferredStayViewModel newInstance(Provider<PetRepository> userRepositoryProvider,
                                                        Provider<AnalyticsRepository> stayRepositoryProvider) {
        // The provider named userRepositoryProvider is the one that supplies the PetRepository
        // passed to the constructor.
        PetPreferredStayViewModel instance = new PetPreferredStayViewModel(userRepositoryProvider.get());
        // Analytics is set only after construction, so code in the view model's constructor runs
        // before it is present.
        LocationHistoryInjectorHelper.injectAnalytics(instance, stayRepositoryProvider.get());
        return instance;
    }

    @Override
    public PetPreferredStayViewModel get() {
        return newInstance(userRepositoryProvider, stayRepositoryProvider);
    }
}
