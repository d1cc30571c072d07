/*
 * Builds ConfigByKeyUseCase instances. The ConfigRepository provider feeds the constructor, and
 * the BackendRequestHandler provider's value is injected afterwards. get and create are thin entry
 * points over newInstance and the constructor, and none of them keeps a built instance.
 */
package app.config.usecase;

import api.BackendRequestHandler;

import app.config.ConfigRepository;
import app.di3.Factory;
import app.usecase.UseCaseInjector;

import javax.inject.Provider;

/**
 * Dagger Factory class to generate a new {@link ConfigByKeyUseCase}.
 */
public final class ConfigByKeyUseCaseFactory implements Factory<ConfigByKeyUseCase> {
    private final Provider<ConfigRepository> configRepositoryProvider;
    /**
     * Holds the BackendRequestHandler provider under this name; it is passed on as
     * requestHandlerProvider.
     */
    private final Provider<BackendRequestHandler> secondaryProvider;

    public ConfigByKeyUseCaseFactory(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> requestHandlerProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.secondaryProvider = requestHandlerProvider;
    }

    /**
     * No caching: each call constructs a fresh use case and calls get on both providers again.
     */
    @Override
    public ConfigByKeyUseCase get() {
        return newInstance(configRepositoryProvider, secondaryProvider);
    }

    /**
     * The constructor runs first with only the repository. The request handler goes to
     * UseCaseInjector.inject afterwards, so nothing in the constructor can rely on it.
     */
    public static ConfigByKeyUseCase newInstance(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> requestHandlerProvider) {
        ConfigByKeyUseCase configByKeyUseCase = new ConfigByKeyUseCase(configRepositoryProvider.get());
        UseCaseInjector.inject(configByKeyUseCase, requestHandlerProvider.get());
        return configByKeyUseCase;
    }

    public static ConfigByKeyUseCaseFactory create(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> requestHandlerProvider) {
        return new ConfigByKeyUseCaseFactory(configRepositoryProvider, requestHandlerProvider);
    }
}
