/*
 * Dagger factory that builds a PoiRemoteDataSource from a PoiCategoryApi, a PoiApi, a
 * BackendRequestHandler and CoroutineDispatchers. get() passes the stored providers to the static
 * newInstance, which hands the two APIs over as lazy wrappers and resolves the other two right
 * away. Nothing is cached, so each get() call yields a new data source with fresh lazy wrappers;
 * create() only wraps the constructor.
 */
package app.poi.filter;

import app.core2.CoroutineDispatchers;
import app.poi.PoiApi;
import app.poi.PoiCategoryApi;

import api.BackendRequestHandler;

public final class PoiFilterRepositoryFactory implements dagger.internal.Factory<PoiRemoteDataSource> {
  /**
   * Supplies the PoiCategoryApi given first to the constructor, fetched lazily.
   */
  private final javax.inject.Provider<PoiCategoryApi> localSourceProvider;

  /**
   * Supplies the PoiApi given second, fetched lazily.
   */
  private final javax.inject.Provider<PoiApi> settingsProvider;

  /**
   * Supplies the BackendRequestHandler given third, resolved when newInstance runs.
   */
  private final javax.inject.Provider<BackendRequestHandler> analyticsProvider;

  /**
   * Supplies the CoroutineDispatchers given last, resolved when newInstance runs.
   */
  private final javax.inject.Provider<CoroutineDispatchers> remoteSourceProvider;

  public PoiFilterRepositoryFactory(javax.inject.Provider<PoiCategoryApi> localSourceProvider,
      javax.inject.Provider<PoiApi> settingsProvider, javax.inject.Provider<BackendRequestHandler> analyticsProvider,
      javax.inject.Provider<CoroutineDispatchers> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public PoiRemoteDataSource get() {
    return newInstance(localSourceProvider, settingsProvider, analyticsProvider, remoteSourceProvider);
  }

  public static PoiFilterRepositoryFactory create(javax.inject.Provider<PoiCategoryApi> localSourceProvider,
      javax.inject.Provider<PoiApi> settingsProvider, javax.inject.Provider<BackendRequestHandler> analyticsProvider,
      javax.inject.Provider<CoroutineDispatchers> remoteSourceProvider) {
    return new PoiFilterRepositoryFactory(localSourceProvider, settingsProvider, analyticsProvider, remoteSourceProvider);
  }

  public static PoiRemoteDataSource newInstance(javax.inject.Provider<PoiCategoryApi> localSourceProvider,
      javax.inject.Provider<PoiApi> settingsProvider, javax.inject.Provider<BackendRequestHandler> analyticsProvider,
      javax.inject.Provider<CoroutineDispatchers> remoteSourceProvider) {
    // The two API providers go through dagger.internal.DoubleCheck.a. The other two are resolved with get() at build
    // time, in the order the constructor expects.
    return new PoiRemoteDataSource(dagger.internal.DoubleCheck.lazy(localSourceProvider), dagger.internal.DoubleCheck.lazy(settingsProvider), analyticsProvider.get(), remoteSourceProvider.get());
  }
}
