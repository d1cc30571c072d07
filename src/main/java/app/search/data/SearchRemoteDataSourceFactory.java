/*
 * Builds SearchRemoteDataSource for dependency injection from three providers. The SearchApi
 * provider is wrapped in DoubleCheck.lazy, so the API object is only fetched on first use by the
 * data source and then reused, while the other two providers are resolved at once on each get.
 */
package app.search.data;

import api.BackendRequestHandler;

import app.core2.CoroutineDispatchers;
import app.di3.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchRemoteDataSourceFactory implements Factory<SearchRemoteDataSource> {
    private final Provider<SearchApi> searchApi;
    private final Provider<BackendRequestHandler> cacheStore;
    private final Provider<CoroutineDispatchers> authSession;

    public SearchRemoteDataSourceFactory(Provider<SearchApi> provider, Provider<BackendRequestHandler> provider2, Provider<CoroutineDispatchers> provider3) {
        this.searchApi = provider;
        this.cacheStore = provider2;
        this.authSession = provider3;
    }

    @Override
    public SearchRemoteDataSource get() {
        return newInstance(this.searchApi, this.cacheStore, this.authSession);
    }

    public static SearchRemoteDataSource newInstance(Provider<SearchApi> searchApi, Provider<BackendRequestHandler> cacheStore, Provider<CoroutineDispatchers> authSession) {
        // Each call makes a new data source and a new lazy wrapper, so the cached API value
        // belongs to that data source, not to every call.
        return new SearchRemoteDataSource(DoubleCheck.lazy(searchApi), cacheStore.get(), authSession.get());
    }

    public static SearchRemoteDataSourceFactory create(Provider<SearchApi> provider, Provider<BackendRequestHandler> provider2, Provider<CoroutineDispatchers> provider3) {
        return new SearchRemoteDataSourceFactory(provider, provider2, provider3);
    }
}
