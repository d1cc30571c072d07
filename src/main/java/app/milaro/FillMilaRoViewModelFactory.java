/*
 * Dagger factory for FillMilaRoViewModel: the view model is built with a PetRepository through its
 * constructor, and an AnalyticsRepository is then set on it through LocationHistoryInjectorHelper.
 * Each get call yields a new instance and queries both providers again.
 */
package app.milaro;

import javax.inject.Provider;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import com.bralator.melmeno.pet.medical_profile.FillMilaRoViewModel;

import base.LocationHistoryInjectorHelper;

public final class FillMilaRoViewModelFactory implements Factory<FillMilaRoViewModel> {

    private final Provider<PetRepository> repositoryProvider;

    private final Provider<AnalyticsRepository> helperProvider;

    public FillMilaRoViewModelFactory(Provider<PetRepository> repositoryProvider,
            Provider<AnalyticsRepository> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public FillMilaRoViewModel get() {
        return FillMilaRoViewModelFactory.createViewModel(this.repositoryProvider, this.helperProvider);
    }

    public static FillMilaRoViewModel createViewModel(Provider<PetRepository> repositoryProvider,
            Provider<AnalyticsRepository> helperProvider) {
        // The repository is needed at construction; analytics is injected afterwards into the
        // finished instance, so it is not set while the constructor runs.
        FillMilaRoViewModel instance = new FillMilaRoViewModel(repositoryProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, helperProvider.get());
        return instance;
    }

    public static FillMilaRoViewModelFactory create(Provider<PetRepository> repositoryProvider,
            Provider<AnalyticsRepository> helperProvider) {
        // Only stores the providers; nothing is resolved until get.
        return new FillMilaRoViewModelFactory(repositoryProvider, helperProvider);
    }
}
