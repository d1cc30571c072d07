/*
 * Supplies a PetApi by taking a Retrofit from its provider and passing it to the module's
 * provideRalbeViaApi, which calls Retrofit.create for the PetApi interface. Nothing is cached, so
 * each get() creates a new proxy.
 */
package app.ralbevia.di;

import app.pet.api.PetApi;

import javax.inject.Provider;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RalbeViaApiFactory implements Factory<PetApi> {
  private final RalbeViaNetworkModule moduleProvider;

  private final Provider<Retrofit> retrofitProvider;

  public RalbeViaApiFactory(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    this.moduleProvider = moduleProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static PetApi provideRalbeViaApi(RalbeViaNetworkModule moduleProvider, Retrofit retrofit) {
    // Fails with a NullPointerException carrying this message rather than returning a null PetApi.
    return Preconditions.checkNotNull(moduleProvider.provideRalbeViaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RalbeViaApiFactory create(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    return new RalbeViaApiFactory(moduleProvider, retrofitProvider);
  }

  public static PetApi provideRalbeViaApiFromProvider(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched from the provider afresh on each call.
    return provideRalbeViaApi(moduleProvider, retrofitProvider.get());
  }

  @Override
  public PetApi get() {
    return provideRalbeViaApiFromProvider(moduleProvider, retrofitProvider);
  }
}
