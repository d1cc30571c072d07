/*
 * Builds ChangeLogUseCase instances from two providers. One supplies the ConfigRepository for the
 * constructor; the other supplies a BackendRequestHandler that is handed over after construction.
 * get delegates to newInstance, and create is a static shortcut to the constructor.
 */
package app.config.usecase;

import api.BackendRequestHandler;

import app.config.ConfigRepository;
import app.di3.Factory;
import app.usecase.UseCaseInjector;

import javax.inject.Provider;

/**
 * Dagger Factory class to generate a new {@link ChangeLogUseCase}.
 */
public final class ChangeLogUseCaseFactory implements Factory<ChangeLogUseCase> {
    private final Provider<ConfigRepository> configRepositoryProvider;
    /**
     * Despite its name, this holds the BackendRequestHandler provider; only get reads it.
     */
    private final Provider<BackendRequestHandler> secondaryProvider;

    public ChangeLogUseCaseFactory(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> requestHandlerProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.secondaryProvider = requestHandlerProvider;
    }

    /**
     * The order matters: the repository goes into the constructor, and the handler reaches
     * UseCaseInjector.inject only once the object exists, so the constructor never sees the
     * handler.
     */
    public static ChangeLogUseCase newInstance(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> requestHandlerProvider) {
        ChangeLogUseCase changeLogUseCase = new ChangeLogUseCase(configRepositoryProvider.get());
        UseCaseInjector.inject(changeLogUseCase, requestHandlerProvider.get());
        return changeLogUseCase;
    }

    public static ChangeLogUseCaseFactory create(Provider<ConfigRepository> configRepositoryProvider, Provider<BackendRequestHandler> requestHandlerProvider) {
        return new ChangeLogUseCaseFactory(configRepositoryProvider, requestHandlerProvider);
    }

    /**
     * Runs newInstance on every call, so each get returns a new use case and queries both
     * providers again.
     */
    @Override
    public ChangeLogUseCase get() {
        return newInstance(configRepositoryProvider, secondaryProvider);
    }
}
