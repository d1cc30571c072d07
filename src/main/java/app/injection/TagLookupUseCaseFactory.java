/*
 * Dagger factory for TagLookupUseCase. newInstance builds the use case with the config repository,
 * then injects a BackendRequestHandler through UseCaseInjector. create and the constructor only
 * hold the two providers, and get resolves them on each call, so every call yields a new use case.
 */
package app.injection;

import api.BackendRequestHandler;
import app.config.ConfigRepository;
import app.usecase.UseCaseInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TagLookupUseCaseFactory implements Factory<TagLookupUseCase> {

    public static TagLookupUseCase newInstance(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        // The use case must exist before the handler can be injected into it.
        final TagLookupUseCase useCase = new TagLookupUseCase(configRepositoryProvider.get());
        UseCaseInjector.injectBackendRequestHandler(useCase, sourceProvider.get());
        return useCase;
    }

    public static TagLookupUseCaseFactory create(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        return new TagLookupUseCaseFactory(configRepositoryProvider, sourceProvider);
    }

    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<BackendRequestHandler> sourceProvider;

    public TagLookupUseCaseFactory(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public TagLookupUseCase get() {
        return newInstance(configRepositoryProvider, sourceProvider);
    }
}
