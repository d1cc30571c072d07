/*
 * Dagger factory for PetTagUseCase. newInstance builds the use case with the pet repository, then
 * injects a BackendRequestHandler through UseCaseInjector once the object exists. create and the
 * constructor only keep the providers, and get resolves both on every call and returns a new use
 * case.
 */
package app.injection;

import api.BackendRequestHandler;
import app.pet.data.PetRepository;
import app.usecase.UseCaseInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PetTagUseCaseFactory implements Factory<PetTagUseCase> {

    public static PetTagUseCase newInstance(Provider<PetRepository> petRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        // The handler can only be injected into an existing object, so construction must come
        // first.
        final PetTagUseCase useCase = new PetTagUseCase(petRepositoryProvider.get());
        UseCaseInjector.injectBackendRequestHandler(useCase, sourceProvider.get());
        return useCase;
    }

    public static PetTagUseCaseFactory create(Provider<PetRepository> petRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        return new PetTagUseCaseFactory(petRepositoryProvider, sourceProvider);
    }

    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<BackendRequestHandler> sourceProvider;

    public PetTagUseCaseFactory(Provider<PetRepository> petRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PetTagUseCase get() {
        return newInstance(petRepositoryProvider, sourceProvider);
    }
}
