/*
 * Builds a PetDetailsLoader on each get(). The PetRepository goes to the constructor, and a
 * BackendRequestHandler is then set through UseCaseInjector. Both Providers are asked again on
 * every call.
 */
package petdata;

import javax.inject.Provider;

import api.BackendRequestHandler;
import dagger.internal.Factory;
import app.pet.data.PetRepository;
import app.usecase.UseCaseInjector;

public final class PetDetailsLoader_Factory implements Factory<PetDetailsLoader> {
    private final Provider<PetRepository> petRepositoryProvider;
    /**
     * Supplies the BackendRequestHandler.
     */
    private final Provider<BackendRequestHandler> trackerProvider;

    public PetDetailsLoader_Factory(Provider<PetRepository> provider, Provider<BackendRequestHandler> provider2) {
        this.petRepositoryProvider = provider;
        this.trackerProvider = provider2;
    }

    public static PetDetailsLoader_Factory create(Provider<PetRepository> provider, Provider<BackendRequestHandler> provider2) {
        return new PetDetailsLoader_Factory(provider, provider2);
    }

    @Override
    public PetDetailsLoader get() {
        return newInstance(this.petRepositoryProvider, this.trackerProvider);
    }

    public static PetDetailsLoader newInstance(Provider<PetRepository> petRepositoryProvider2, Provider<BackendRequestHandler> trackerProvider2) {
        PetDetailsLoader instance = new PetDetailsLoader(petRepositoryProvider2.get());
        // The handler is set after the constructor returns, so it is absent while the constructor
        // runs.
        UseCaseInjector.injectBackendRequestHandler(instance, trackerProvider2.get());
        return instance;
    }
}
