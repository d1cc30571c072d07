package app.pet.data;

import app.auth.AuthManager;
import app.core2.CoroutineDispatchers;
import app.pet.api.PetApi;
import app.pet.api.PetApi2;

import api.BackendRequestHandler;

/**
 * Every get() builds a new PetRemoteDataSource. The field names do not match their types:
 * analyticsTrackerProvider supplies CoroutineDispatchers, petSyncProvider a BackendRequestHandler,
 * and petConfigProvider an AuthManager.
 */
public final class PetRepositoryFactory implements yw.e_2<PetRemoteDataSource> {
  private final ay.a_2<PetApi2> petApiProvider;

  private final ay.a_2<PetApi> petApiMapperProvider;

  private final ay.a_2<CoroutineDispatchers> analyticsTrackerProvider;

  private final ay.a_2<BackendRequestHandler> petSyncProvider;

  private final ay.a_2<AuthManager> petConfigProvider;

  public PetRepositoryFactory(ay.a_2<PetApi2> petApiProvider,
      ay.a_2<PetApi> petApiMapperProvider,
      ay.a_2<CoroutineDispatchers> analyticsTrackerProvider,
      ay.a_2<BackendRequestHandler> petSyncProvider,
      ay.a_2<AuthManager> petConfigProvider) {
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

  public static PetRepositoryFactory create(ay.a_2<PetApi2> petApiProvider,
      ay.a_2<PetApi> petApiMapperProvider,
      ay.a_2<CoroutineDispatchers> analyticsTrackerProvider,
      ay.a_2<BackendRequestHandler> petSyncProvider,
      ay.a_2<AuthManager> petConfigProvider) {
    return new PetRepositoryFactory(petApiProvider, petApiMapperProvider, analyticsTrackerProvider, petSyncProvider, petConfigProvider);
  }

  public static PetRemoteDataSource newInstance(ay.a_2<PetApi2> petApiProvider,
      ay.a_2<PetApi> petApiMapperProvider, ay.a_2<CoroutineDispatchers> analyticsTrackerProvider,
      ay.a_2<BackendRequestHandler> petSyncProvider, ay.a_2<AuthManager> petConfigProvider) {
    // The two API providers go through yw.d_2.a, while the other three are resolved with get() at
    // build time. The argument order must match the PetRemoteDataSource constructor.
    return new PetRemoteDataSource(yw.d_2.a(petApiProvider), yw.d_2.a(petApiMapperProvider), analyticsTrackerProvider.get(), petSyncProvider.get(), petConfigProvider.get());
  }
}
