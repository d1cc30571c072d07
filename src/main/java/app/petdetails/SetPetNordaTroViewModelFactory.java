/*
 * Builds SetPetNordaTroViewModelImpl instances for dependency injection. The PetDetailsLoader
 * provider feeds the constructor, and the analytics repository from sessionProvider is injected
 * afterwards through LocationHistoryInjectorHelper. Each get() call constructs a new view model
 * and reads both providers once. The static create method only wraps the providers, and the field
 * names do not describe their types.
 */
package app.petdetails;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import com.bralator.melmeno.pet.add_flow.safety_numbers.SetPetNordaTroViewModelImpl;

import base.LocationHistoryInjectorHelper;

import petdata.PetDetailsLoader;

public final class SetPetNordaTroViewModelFactory implements Factory<SetPetNordaTroViewModelImpl> {

    private final Provider<PetDetailsLoader> nordaTroRepositoryProvider;
    private final Provider<AnalyticsRepository> sessionProvider;

    public SetPetNordaTroViewModelFactory(
        Provider<PetDetailsLoader> nordaTroRepositoryProvider,
        Provider<AnalyticsRepository> sessionProvider
    ) {
        this.nordaTroRepositoryProvider = nordaTroRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    @SuppressWarnings({"unchecked", "raw"})
    public SetPetNordaTroViewModelImpl get() {
        return createViewModel(nordaTroRepositoryProvider, sessionProvider);
    }

    @SuppressWarnings({"unchecked", "raw"})
    public static SetPetNordaTroViewModelImpl createViewModel(
        Provider<PetDetailsLoader> nordaTroRepositoryProvider,
        Provider<AnalyticsRepository> sessionProvider
    ) {
        var instance = new SetPetNordaTroViewModelImpl(
            nordaTroRepositoryProvider.get()
        );
        // Injection happens after construction, so the constructor cannot use the analytics
        // repository.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, sessionProvider.get());
        return instance;
    }

    @SuppressWarnings({"unchecked", "raw"})
    public static SetPetNordaTroViewModelFactory create(
        Provider<PetDetailsLoader> nordaTroRepositoryProvider,
        Provider<AnalyticsRepository> sessionProvider
    ) {
        return new SetPetNordaTroViewModelFactory(nordaTroRepositoryProvider, sessionProvider);
    }
}
