/*
 * Dagger factory that builds a PetRepository from four injected providers. get() forwards the
 * stored providers to the static newInstance, which resolves each of them once and passes the
 * results to the PetRepository constructor. The factory keeps no built object, so every get() call
 * produces a new repository and asks every provider again. create() is only a static wrapper
 * around the constructor.
 */
package app.pet.data;

import app.medical.MedicalCategoryDao;

import network3.NetworkStateProvider;

public final class PetInteractorFactory implements dagger.internal.Factory<PetRepository> {
  /**
   * Each dependency is kept as a provider rather than a resolved value, so nothing is resolved
   * until get() runs.
   */
  private final javax.inject.Provider<PetRemoteDataSource> petRepositoryProvider;

  private final javax.inject.Provider<PetLocalDataSource> petLocalDataSourceProvider;

  private final javax.inject.Provider<MedicalCategoryDao> petCacheStoreProvider;

  private final javax.inject.Provider<NetworkStateProvider> petConfigProvider;

  public PetInteractorFactory(javax.inject.Provider<PetRemoteDataSource> petRepositoryProvider,
      javax.inject.Provider<PetLocalDataSource> petLocalDataSourceProvider,
      javax.inject.Provider<MedicalCategoryDao> petCacheStoreProvider,
      javax.inject.Provider<NetworkStateProvider> petConfigProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.petLocalDataSourceProvider = petLocalDataSourceProvider;
    this.petCacheStoreProvider = petCacheStoreProvider;
    this.petConfigProvider = petConfigProvider;
  }

  @Override
  public PetRepository get() {
    return newInstance(petRepositoryProvider, petLocalDataSourceProvider, petCacheStoreProvider, petConfigProvider);
  }

  public static PetInteractorFactory create(
      javax.inject.Provider<PetRemoteDataSource> petRepositoryProvider,
      javax.inject.Provider<PetLocalDataSource> petLocalDataSourceProvider,
      javax.inject.Provider<MedicalCategoryDao> petCacheStoreProvider,
      javax.inject.Provider<NetworkStateProvider> petConfigProvider) {
    return new PetInteractorFactory(petRepositoryProvider, petLocalDataSourceProvider, petCacheStoreProvider, petConfigProvider);
  }

  public static PetRepository newInstance(javax.inject.Provider<PetRemoteDataSource> petRepositoryProvider,
      javax.inject.Provider<PetLocalDataSource> petLocalDataSourceProvider,
      javax.inject.Provider<MedicalCategoryDao> petCacheStoreProvider,
      javax.inject.Provider<NetworkStateProvider> petConfigProvider) {
    // Resolution is eager and positional: remote source, local source, MedicalCategoryDao, then
    // NetworkStateProvider, matching the order of the PetRepository constructor's parameters.
    return new PetRepository(petRepositoryProvider.get(), petLocalDataSourceProvider.get(), petCacheStoreProvider.get(), petConfigProvider.get());
  }
}
