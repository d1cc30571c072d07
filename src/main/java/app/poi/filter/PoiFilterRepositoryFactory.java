package app.poi.filter;

import app.core2.CoroutineDispatchers;
import app.poi.PoiApi;
import app.poi.PoiCategoryApi;

import api.BackendRequestHandler;

/**
 * Every get() builds a new PoiRemoteDataSource. The field names do not match their types:
 * localSourceProvider supplies PoiCategoryApi, settingsProvider PoiApi, analyticsProvider a
 * BackendRequestHandler, and remoteSourceProvider CoroutineDispatchers.
 */
public final class PoiFilterRepositoryFactory implements yw.e_2<PoiRemoteDataSource> {
  private final ay.a_2<PoiCategoryApi> localSourceProvider;

  private final ay.a_2<PoiApi> settingsProvider;

  private final ay.a_2<BackendRequestHandler> analyticsProvider;

  private final ay.a_2<CoroutineDispatchers> remoteSourceProvider;

  public PoiFilterRepositoryFactory(ay.a_2<PoiCategoryApi> localSourceProvider,
      ay.a_2<PoiApi> settingsProvider, ay.a_2<BackendRequestHandler> analyticsProvider,
      ay.a_2<CoroutineDispatchers> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public PoiRemoteDataSource get() {
    return newInstance(localSourceProvider, settingsProvider, analyticsProvider, remoteSourceProvider);
  }

  public static PoiFilterRepositoryFactory create(ay.a_2<PoiCategoryApi> localSourceProvider,
      ay.a_2<PoiApi> settingsProvider, ay.a_2<BackendRequestHandler> analyticsProvider,
      ay.a_2<CoroutineDispatchers> remoteSourceProvider) {
    return new PoiFilterRepositoryFactory(localSourceProvider, settingsProvider, analyticsProvider, remoteSourceProvider);
  }

  public static PoiRemoteDataSource newInstance(ay.a_2<PoiCategoryApi> localSourceProvider,
      ay.a_2<PoiApi> settingsProvider, ay.a_2<BackendRequestHandler> analyticsProvider,
      ay.a_2<CoroutineDispatchers> remoteSourceProvider) {
    // The two API providers go through yw.d_2.a. The other two are resolved with get() at build
    // time, in the order the constructor expects.
    return new PoiRemoteDataSource(yw.d_2.a(localSourceProvider), yw.d_2.a(settingsProvider), analyticsProvider.get(), remoteSourceProvider.get());
  }
}
