/*
 * Builds an EmailRemoteDataSource for Dagger from a ShopApi provider, coroutine dispatchers and a
 * backend request handler. The API provider is wrapped rather than read, while the other two
 * providers are read when the data source is constructed.
 */
package app.shop;

import javax.inject.Provider;

import api.BackendRequestHandler;

import app.core2.CoroutineDispatchers;

import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

public final class EmailRemoteDataSourceFactory implements Factory<EmailRemoteDataSource> {

    private final Provider<ShopApi> apiProvider;
    private final Provider<CoroutineDispatchers> sessionProvider;
    /**
     * Yields the BackendRequestHandler; it becomes the data source's third constructor argument.
     */
    private final Provider<BackendRequestHandler> analyticsProvider;

    public EmailRemoteDataSourceFactory(Provider<ShopApi> apiProvider, Provider<CoroutineDispatchers> sessionProvider, Provider<BackendRequestHandler> analyticsProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * DoubleCheck.lazy caches the first value it obtains, so one data source calls apiProvider.get
     * at most once, and each new data source gets its own Lazy.
     */
    public static EmailRemoteDataSource newInstance(
            Provider<ShopApi> apiProvider,
            Provider<CoroutineDispatchers> sessionProvider,
            Provider<BackendRequestHandler> analyticsProvider) {
        // The API is handed over lazily, so it is only created on first use.
        return new EmailRemoteDataSource(
                DoubleCheck.lazy(apiProvider),
                sessionProvider.get(),
                analyticsProvider.get());
    }

    public static EmailRemoteDataSourceFactory create(
            Provider<ShopApi> apiProvider,
            Provider<CoroutineDispatchers> sessionProvider,
            Provider<BackendRequestHandler> analyticsProvider) {
        return new EmailRemoteDataSourceFactory(apiProvider, sessionProvider, analyticsProvider);
    }

    @Override
    public EmailRemoteDataSource get() {
        // Each get makes a new data source with its own lazy API handle.
        return newInstance(apiProvider, sessionProvider, analyticsProvider);
    }
}
