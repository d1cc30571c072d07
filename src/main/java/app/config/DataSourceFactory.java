/*
 * Builds the remote config data source from five providers. get() hands the stored providers to
 * provideInstance, which wraps the two REST service providers in lazy holders and resolves the
 * request handler, dispatchers and auth manager immediately. Each get() call builds a new data
 * source, and newInstance only stores providers.
 */
package app.config;

import javax.inject.Provider;

import api.BackendRequestHandler;

import app.auth.AuthManager;

import app.core2.CoroutineDispatchers;

import app.di3.Factory;

import dagger.internal.DoubleCheck;

import app.config.rest.ConfigRestService;

import app.config.rest.ConfigMobileTokenRestService;

public final class DataSourceFactory implements Factory<ConfigRemoteDataSource> {
    /**
     * Holds the config REST service provider, which is wrapped lazily rather than resolved when a
     * data source is built.
     */
    private final Provider<ConfigRestService> sourceProvider;

    /**
     * Holds the mobile-token REST service provider, also wrapped lazily.
     */
    private final Provider<ConfigMobileTokenRestService> repoProvider;

    /**
     * Holds the backend request handler provider, resolved eagerly on each build.
     */
    private final Provider<BackendRequestHandler> cacheProvider;

    /**
     * Holds the coroutine dispatchers provider, resolved eagerly on each build.
     */
    private final Provider<CoroutineDispatchers> clientProvider;

    /**
     * Holds the auth manager provider, resolved eagerly on each build.
     */
    private final Provider<AuthManager> configProvider;

    public DataSourceFactory(Provider<ConfigRestService> restServiceProvider,
                             Provider<ConfigMobileTokenRestService> configApiProvider,
                             Provider<BackendRequestHandler> requestHandlerProvider,
                             Provider<CoroutineDispatchers> dispatchersProvider,
                             Provider<AuthManager> authManagerProvider) {
        this.sourceProvider = restServiceProvider;
        this.repoProvider = configApiProvider;
        this.cacheProvider = requestHandlerProvider;
        this.clientProvider = dispatchersProvider;
        this.configProvider = authManagerProvider;
    }

    public static ConfigRemoteDataSource provideInstance(Provider<ConfigRestService> restServiceProvider,
                                                         Provider<ConfigMobileTokenRestService> configApiProvider,
                                                         Provider<BackendRequestHandler> requestHandlerProvider,
                                                         Provider<CoroutineDispatchers> dispatchersProvider,
                                                         Provider<AuthManager> authManagerProvider) {
        // DoubleCheck.lazy defers creating each REST service until the data source first asks for
        // it and then keeps that one instance. The other three arguments are fetched now, in this
        // constructor order.
        return new ConfigRemoteDataSource(DoubleCheck.lazy(restServiceProvider), DoubleCheck.lazy(configApiProvider), requestHandlerProvider.get(), dispatchersProvider.get(), authManagerProvider.get());
    }

    public static DataSourceFactory newInstance(Provider<ConfigRestService> restServiceProvider,
                                                Provider<ConfigMobileTokenRestService> configApiProvider,
                                                Provider<BackendRequestHandler> requestHandlerProvider,
                                                Provider<CoroutineDispatchers> dispatchersProvider,
                                                Provider<AuthManager> authManagerProvider) {
        return new DataSourceFactory(restServiceProvider, configApiProvider, requestHandlerProvider, dispatchersProvider, authManagerProvider);
    }

    @Override
    public ConfigRemoteDataSource get() {
        return provideInstance(this.sourceProvider, this.repoProvider, this.cacheProvider, this.clientProvider, this.configProvider);
    }
}
