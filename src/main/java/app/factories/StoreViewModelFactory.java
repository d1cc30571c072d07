/*
 * Builds FirmwareManager objects for the Dagger graph from five providers: context, config
 * repository, coroutine dispatchers, config REST service and feature store. The static create and
 * the public constructor only store the providers, so no dependency is resolved when the factory
 * is made. Each get passes the stored providers to the static newInstance, which asks every
 * provider for its current value and calls the FirmwareManager constructor with them.
 */
package app.factories;

import android.content.Context;

import app.config.ConfigRepository;
import app.core2.CoroutineDispatchers;
import app.event.FeatureStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.config.rest.ConfigRestService;

public final class StoreViewModelFactory implements Factory<FirmwareManager> {

    /**
     * Resolves each provider once, in argument order, and builds a new FirmwareManager; nothing
     * here caches the result.
     */
    public static FirmwareManager newInstance(Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<CoroutineDispatchers> dataSourceProvider, Provider<ConfigRestService> cacheProvider, Provider<FeatureStore> navigatorProvider) {
        return new FirmwareManager(contextProvider.get(), configRepositoryProvider.get(), dataSourceProvider.get(), cacheProvider.get(), navigatorProvider.get());
    }

    public static StoreViewModelFactory create(Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<CoroutineDispatchers> dataSourceProvider, Provider<ConfigRestService> cacheProvider, Provider<FeatureStore> navigatorProvider) {
        return new StoreViewModelFactory(contextProvider, configRepositoryProvider, dataSourceProvider, cacheProvider, navigatorProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<CoroutineDispatchers> dataSourceProvider;
    private final Provider<ConfigRestService> cacheProvider;
    private final Provider<FeatureStore> navigatorProvider;

    public StoreViewModelFactory(Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<CoroutineDispatchers> dataSourceProvider, Provider<ConfigRestService> cacheProvider, Provider<FeatureStore> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public FirmwareManager get() {
        // Each call constructs a new FirmwareManager, and the providers alone decide whether its
        // dependencies are shared between calls.
        return newInstance(contextProvider, configRepositoryProvider, dataSourceProvider, cacheProvider, navigatorProvider);
    }
}
