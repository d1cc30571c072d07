package app.poi.filter;

import app.core2.CoroutineDispatchers;

/**
 * Every get() builds a new PoiRepository. Despite its name, analyticsProvider supplies
 * CoroutineDispatchers.
 */
public final class PoiFilterUseCaseFactory implements yw.e_2<PoiRepository> {
  private final ay.a_2<PoiRemoteDataSource> repositoryProvider;

  private final ay.a_2<PoiCategoryFilterStore> categoryStoreProvider;

  private final ay.a_2<CoroutineDispatchers> analyticsProvider;

  public PoiFilterUseCaseFactory(ay.a_2<PoiRemoteDataSource> repositoryProvider,
      ay.a_2<PoiCategoryFilterStore> categoryStoreProvider,
      ay.a_2<CoroutineDispatchers> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryStoreProvider = categoryStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PoiRepository get() {
    return newInstance(repositoryProvider, categoryStoreProvider, analyticsProvider);
  }

  public static PoiFilterUseCaseFactory create(ay.a_2<PoiRemoteDataSource> repositoryProvider,
      ay.a_2<PoiCategoryFilterStore> categoryStoreProvider,
      ay.a_2<CoroutineDispatchers> analyticsProvider) {
    return new PoiFilterUseCaseFactory(repositoryProvider, categoryStoreProvider, analyticsProvider);
  }

  public static PoiRepository newInstance(ay.a_2<PoiRemoteDataSource> repositoryProvider,
      ay.a_2<PoiCategoryFilterStore> categoryStoreProvider,
      ay.a_2<CoroutineDispatchers> analyticsProvider) {
    // All three dependencies are resolved with get() at build time. Each repository gets whatever
    // store instance the provider returns, and that instance holds the in-memory categories.
    return new PoiRepository(repositoryProvider.get(), categoryStoreProvider.get(), analyticsProvider.get());
  }
}
