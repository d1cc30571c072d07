/*
 * Dagger factory that builds a PoiRepository from a PoiRemoteDataSource, a PoiCategoryFilterStore
 * and CoroutineDispatchers. get() forwards the providers to the static newInstance, which resolves
 * all three at once, so none of them is lazy. No instance is cached, and each get() call makes a
 * new repository.
 */
package app.poi.filter;

import app.core2.CoroutineDispatchers;

public final class PoiFilterUseCaseFactory implements dagger.internal.Factory<PoiRepository> {
  private final javax.inject.Provider<PoiRemoteDataSource> repositoryProvider;

  private final javax.inject.Provider<PoiCategoryFilterStore> categoryStoreProvider;

  private final javax.inject.Provider<CoroutineDispatchers> analyticsProvider;

  public PoiFilterUseCaseFactory(javax.inject.Provider<PoiRemoteDataSource> repositoryProvider,
      javax.inject.Provider<PoiCategoryFilterStore> categoryStoreProvider,
      javax.inject.Provider<CoroutineDispatchers> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryStoreProvider = categoryStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PoiRepository get() {
    return newInstance(repositoryProvider, categoryStoreProvider, analyticsProvider);
  }

  public static PoiFilterUseCaseFactory create(javax.inject.Provider<PoiRemoteDataSource> repositoryProvider,
      javax.inject.Provider<PoiCategoryFilterStore> categoryStoreProvider,
      javax.inject.Provider<CoroutineDispatchers> analyticsProvider) {
    return new PoiFilterUseCaseFactory(repositoryProvider, categoryStoreProvider, analyticsProvider);
  }

  public static PoiRepository newInstance(javax.inject.Provider<PoiRemoteDataSource> repositoryProvider,
      javax.inject.Provider<PoiCategoryFilterStore> categoryStoreProvider,
      javax.inject.Provider<CoroutineDispatchers> analyticsProvider) {
    // The repository receives whichever store instance the provider returns at this moment; the
    // arguments follow the constructor's order of remote source, store, then dispatchers.
    return new PoiRepository(repositoryProvider.get(), categoryStoreProvider.get(), analyticsProvider.get());
  }
}
