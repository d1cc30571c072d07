/*
 * Produces a PetRestService by passing a Retrofit, taken from its provider on each request, to the
 * module's providePetApi.
 */
package app.ralbevia.di;

import app.pet.api.PetRestService;

import javax.inject.Provider;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies PetRestService through the module. Each get() calls Retrofit.create again.
 */
public final class PetApiFactory implements Factory<PetRestService> {
  private final RalbeViaNetworkModule moduleProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PetApiFactory(RalbeViaNetworkModule moduleProvider, Provider<Retrofit> retrofitProvider) {
    this.moduleProvider = moduleProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static PetRestService providePetApi(RalbeViaNetworkModule moduleProvider, Retrofit retrofit) {
    // If the module ever returns null, this throws a NullPointerException with the given message
    // instead of handing null to the injector.
    return Preconditions.checkNotNull(moduleProvider.providePetApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PetApiFactory create(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PetApiFactory(moduleProvider, retrofitProvider);
  }

  public static PetRestService providePetApiFromProvider(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked on every call; whether it returns a shared instance depends
    // on how it is bound.
    return providePetApi(moduleProvider, retrofitProvider.get());
  }

  @Override
  public PetRestService get() {
    return providePetApiFromProvider(moduleProvider, retrofitProvider);
  }
}
