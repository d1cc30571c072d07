package app.pet.data;

import app.medical.MedicalCategoryDao;

import network3.NetworkStateProvider;

/**
 * Builds a new PetRepository on every get(). Go by the types, not the names: petRepositoryProvider
 * supplies the remote source, petCacheStoreProvider a MedicalCategoryDao, and petConfigProvider a
 * NetworkStateProvider.
 */
public final class PetInteractorFactory implements yw.e_2<PetRepository> {
  private final ay.a_2<PetRemoteDataSource> petRepositoryProvider;

  private final ay.a_2<PetLocalDataSource> petLocalDataSourceProvider;

  private final ay.a_2<MedicalCategoryDao> petCacheStoreProvider;

  private final ay.a_2<NetworkStateProvider> petConfigProvider;

  public PetInteractorFactory(ay.a_2<PetRemoteDataSource> petRepositoryProvider,
      ay.a_2<PetLocalDataSource> petLocalDataSourceProvider,
      ay.a_2<MedicalCategoryDao> petCacheStoreProvider,
      ay.a_2<NetworkStateProvider> petConfigProvider) {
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
      ay.a_2<PetRemoteDataSource> petRepositoryProvider,
      ay.a_2<PetLocalDataSource> petLocalDataSourceProvider,
      ay.a_2<MedicalCategoryDao> petCacheStoreProvider,
      ay.a_2<NetworkStateProvider> petConfigProvider) {
    return new PetInteractorFactory(petRepositoryProvider, petLocalDataSourceProvider, petCacheStoreProvider, petConfigProvider);
  }

  public static PetRepository newInstance(ay.a_2<PetRemoteDataSource> petRepositoryProvider,
      ay.a_2<PetLocalDataSource> petLocalDataSourceProvider,
      ay.a_2<MedicalCategoryDao> petCacheStoreProvider,
      ay.a_2<NetworkStateProvider> petConfigProvider) {
    // All four dependencies are resolved with get() when the repository is built.
    return new PetRepository(petRepositoryProvider.get(), petLocalDataSourceProvider.get(), petCacheStoreProvider.get(), petConfigProvider.get());
  }
}
