/*
 * Dagger factory for ConfigLoadUseCase. newInstance builds the use case with the config
 * repository, then sets its BackendRequestHandler through UseCaseInjector, so the handler is
 * assigned after construction rather than passed to the constructor. create and the constructor
 * only store the two providers, and get resolves both on each call and returns a new use case.
 */
package app.injection;

import api.BackendRequestHandler;
import app.config.ConfigRepository;
import app.usecase.UseCaseInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigLoadUseCaseFactory implements Factory<ConfigLoadUseCase> {

    public static ConfigLoadUseCase newInstance(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        // Construction comes first because the handler is injected into the already existing
        // object.
        final ConfigLoadUseCase useCase = new ConfigLoadUseCase(configRepositoryProvider.get());
        UseCaseInjector.injectBackendRequestHandler(useCase, sourceProvider.get());
        return useCase;
    }

    public static ConfigLoadUseCaseFactory create(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        return new ConfigLoadUseCaseFactory(configRepositoryProvider, sourceProvider);
    }

    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<BackendRequestHandler> sourceProvider;

    public ConfigLoadUseCaseFactory(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> sourceProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ConfigLoadUseCase get() {
        return newInstance(configRepositoryProvider, sourceProvider);
    }
}
