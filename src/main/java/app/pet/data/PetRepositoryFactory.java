/*
 * Dagger factory that builds a PetRemoteDataSource from five providers: PetRestService, PetApi,
 * CoroutineDispatchers, BackendRequestHandler and AuthManager. get() passes the stored providers
 * to the static newInstance, which hands the first two over as lazy wrappers and resolves the
 * other three at once. Nothing is cached, so each get() call creates a new data source with new
 * lazy wrappers, and the lazily wrapped values are resolved separately for each instance. create()
 * only wraps the constructor.
 */
package app.pet.data;

import app.auth.AuthManager;
import app.core2.CoroutineDispatchers;
import app.pet.api.PetApi;
import app.pet.api.PetRestService;

import api.BackendRequestHandler;

public final class PetRepositoryFactory implements dagger.internal.Factory<PetRemoteDataSource> {
  /**
   * Becomes the first constructor argument, resolved lazily.
   */
  private final javax.inject.Provider<PetRestService> petApiProvider;

  /**
   * Becomes the second constructor argument, resolved lazily.
   */
  private final javax.inject.Provider<PetApi> petApiMapperProvider;

  /**
   * Supplies the CoroutineDispatchers passed third, resolved when newInstance runs.
   */
  private final javax.inject.Provider<CoroutineDispatchers> analyticsTrackerProvider;

  /**
   * Supplies the BackendRequestHandler passed fourth, resolved when newInstance runs.
   */
  private final javax.inject.Provider<BackendRequestHandler> petSyncProvider;

  /**
   * Supplies the AuthManager passed last, resolved when newInstance runs.
   */
  private final javax.inject.Provider<AuthManager> petConfigProvider;

  public PetRepositoryFactory(javax.inject.Provider<PetRestService> petApiProvider,
      javax.inject.Provider<PetApi> petApiMapperProvider,
      javax.inject.Provider<CoroutineDispatchers> analyticsTrackerProvider,
      javax.inject.Provider<BackendRequestHandler> petSyncProvider,
      javax.inject.Provider<AuthManager> petConfigProvider) {
    this.petApiProvider = petApiProvider;
    this.petApiMapperProvider = petApiMapperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.petSyncProvider = petSyncProvider;
    this.petConfigProvider = petConfigProvider;
  }

  @Override
  public PetRemoteDataSource get() {
    return newInstance(petApiProvider, petApiMapperProvider, analyticsTrackerProvider, petSyncProvider, petConfigProvider);
  }

  public static PetRepositoryFactory create(javax.inject.Provider<PetRestService> petApiProvider,
      javax.inject.Provider<PetApi> petApiMapperProvider,
      javax.inject.Provider<CoroutineDispatchers> analyticsTrackerProvider,
      javax.inject.Provider<BackendRequestHandler> petSyncProvider,
      javax.inject.Provider<AuthManager> petConfigProvider) {
    return new PetRepositoryFactory(petApiProvider, petApiMapperProvider, analyticsTrackerProvider, petSyncProvider, petConfigProvider);
  }

  public static PetRemoteDataSource newInstance(javax.inject.Provider<PetRestService> petApiProvider,
      javax.inject.Provider<PetApi> petApiMapperProvider, javax.inject.Provider<CoroutineDispatchers> analyticsTrackerProvider,
      javax.inject.Provider<BackendRequestHandler> petSyncProvider, javax.inject.Provider<AuthManager> petConfigProvider) {
    // The two API providers go through dagger.internal.DoubleCheck.a, while the other three are resolved with get() at
    // build time. The argument order must match the PetRemoteDataSource constructor.
    return new PetRemoteDataSource(dagger.internal.DoubleCheck.lazy(petApiProvider), dagger.internal.DoubleCheck.lazy(petApiMapperProvider), analyticsTrackerProvider.get(), petSyncProvider.get(), petConfigProvider.get());
  }
}
