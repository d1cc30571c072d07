/*
 * Constructs a MobileRemoteDataSource from a lazily resolved NotificationDeviceApi, a
 * BackendRequestHandler and CoroutineDispatchers. get() passes the three stored providers to
 * proxyProvideSessionRepository, which builds a fresh instance on each call.
 */
package app.mobile.data;

import app.core2.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import api.BackendRequestHandler;

import notifications3.NotificationDeviceApi;

public final class SessionRepositoryFactory implements Factory<MobileRemoteDataSource> {
    /**
     * Supplies the NotificationDeviceApi; the next two fields supply the request handler and the
     * dispatchers, in the order MobileRemoteDataSource takes them.
     */
    private final Provider<NotificationDeviceApi> keyStoreProvider;
    private final Provider<BackendRequestHandler> cacheProvider;
    private final Provider<CoroutineDispatchers> clientProvider;

    public SessionRepositoryFactory(Provider<NotificationDeviceApi> keyStoreProvider, Provider<BackendRequestHandler> cacheProvider, Provider<CoroutineDispatchers> clientProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
    }

    public static MobileRemoteDataSource proxyProvideSessionRepository(Provider<NotificationDeviceApi> keyStoreProvider, Provider<BackendRequestHandler> cacheProvider, Provider<CoroutineDispatchers> clientProvider) {
        // Only the NotificationDeviceApi is wrapped in DoubleCheck.lazy, so it is fetched on first
        // use and then kept; the other two are fetched immediately.
        return new MobileRemoteDataSource(DoubleCheck.lazy(keyStoreProvider), cacheProvider.get(), clientProvider.get());
    }

    public static SessionRepositoryFactory create(Provider<NotificationDeviceApi> keyStoreProvider, Provider<BackendRequestHandler> cacheProvider, Provider<CoroutineDispatchers> clientProvider) {
        return new SessionRepositoryFactory(keyStoreProvider, cacheProvider, clientProvider);
    }

    @Override // ValueProvider
    public MobileRemoteDataSource get() {
        return proxyProvideSessionRepository(this.keyStoreProvider, this.cacheProvider, this.clientProvider);
    }
}
