package app.mobile.data;

import app.core2.CoroutineDispatchers;

import app.messaging.api.BindingFactory;
import app.messaging.api.LazyProviders;

import provision.ValueProvider;

import api.BackendRequestHandler;

import notifications3.NotificationDeviceApi;

/**
 * Every get() builds a new MobileRemoteDataSource from three providers.
 */
public final class SessionRepositoryFactory implements BindingFactory<MobileRemoteDataSource> {
    private final ValueProvider<NotificationDeviceApi> keyStoreProvider;
    private final ValueProvider<BackendRequestHandler> cacheProvider;
    private final ValueProvider<CoroutineDispatchers> clientProvider;

    public SessionRepositoryFactory(ValueProvider<NotificationDeviceApi> keyStoreProvider, ValueProvider<BackendRequestHandler> cacheProvider, ValueProvider<CoroutineDispatchers> clientProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
    }

    public static MobileRemoteDataSource proxyProvideSessionRepository(ValueProvider<NotificationDeviceApi> keyStoreProvider, ValueProvider<BackendRequestHandler> cacheProvider, ValueProvider<CoroutineDispatchers> clientProvider) {
        // The NotificationDeviceApi provider is passed on wrapped and not called here. The request
        // handler and the dispatchers are resolved immediately, so their failures surface during
        // construction.
        return new MobileRemoteDataSource(LazyProviders.lazyOf(keyStoreProvider), cacheProvider.get(), clientProvider.get());
    }

    public static SessionRepositoryFactory create(ValueProvider<NotificationDeviceApi> keyStoreProvider, ValueProvider<BackendRequestHandler> cacheProvider, ValueProvider<CoroutineDispatchers> clientProvider) {
        return new SessionRepositoryFactory(keyStoreProvider, cacheProvider, clientProvider);
    }

    @Override // ValueProvider
    public MobileRemoteDataSource get() {
        return proxyProvideSessionRepository(this.keyStoreProvider, this.cacheProvider, this.clientProvider);
    }
}
