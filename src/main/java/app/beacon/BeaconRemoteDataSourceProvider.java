/*
 * Supplies BeaconRemoteDataSource instances to Dagger. get() delegates to the static
 * newBeaconRemoteDataSource, which resolves the request handler and the dispatchers on every call.
 * It passes the API provider through DoubleCheck.lazy, whose Lazy calls that provider at most once
 * and then caches the result. create only wraps the three providers in a new factory.
 */
package app.beacon;

import javax.inject.Provider;

import app.beacon2.BeaconApi;

import api.BackendRequestHandler;

import app.core2.CoroutineDispatchers;

import dagger.internal.Factory;

public final class BeaconRemoteDataSourceProvider implements Factory<BeaconRemoteDataSource> {
  private final Provider<BeaconApi> apiServiceProvider;

  /**
   * Supplies the BackendRequestHandler, which becomes the data source's second constructor
   * argument.
   */
  private final Provider<BackendRequestHandler> cacheProvider;

  private final Provider<CoroutineDispatchers> clientProvider;

  public BeaconRemoteDataSourceProvider(Provider<BeaconApi> apiServiceProvider,
      Provider<BackendRequestHandler> cacheProvider,
      Provider<CoroutineDispatchers> clientProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BeaconRemoteDataSource get() {
    // Every call builds a new data source, because this factory keeps no instance of its own.
    return newBeaconRemoteDataSource(apiServiceProvider, cacheProvider, clientProvider);
  }

  public static BeaconRemoteDataSource newBeaconRemoteDataSource(
      Provider<BeaconApi> apiServiceProvider, Provider<BackendRequestHandler> cacheProvider,
      Provider<CoroutineDispatchers> clientProvider) {
    // The API service is handed over wrapped, so it is only created when first used
    return new BeaconRemoteDataSource(dagger.internal.DoubleCheck.lazy(apiServiceProvider), cacheProvider.get(), clientProvider.get());
  }

  public static BeaconRemoteDataSourceProvider create(Provider<BeaconApi> apiServiceProvider,
      Provider<BackendRequestHandler> cacheProvider,
      Provider<CoroutineDispatchers> clientProvider) {
    return new BeaconRemoteDataSourceProvider(apiServiceProvider, cacheProvider, clientProvider);
  }
}
