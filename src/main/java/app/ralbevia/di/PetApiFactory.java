package app.ralbevia.di;

import app.pet.api.PetApi2;

import javax.inject.Provider;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies PetApi2 through the module. Each get() calls Retrofit.create again.
 */
public final class PetApiFactory implements Factory<PetApi2> {
  private final RalbeViaNetworkModule moduleProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PetApiFactory(RalbeViaNetworkModule moduleProvider, Provider<Retrofit> retrofitProvider) {
    this.moduleProvider = moduleProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static PetApi2 providePetApi(RalbeViaNetworkModule moduleProvider, Retrofit retrofit) {
    // If the module returns null, the call fails here with this message rather than passing null
    // on.
    return Preconditions.checkNotNull(moduleProvider.providePetApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PetApiFactory create(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PetApiFactory(moduleProvider, retrofitProvider);
  }

  public static PetApi2 providePetApiFromProvider(RalbeViaNetworkModule moduleProvider,
      Provider<Retrofit> retrofitProvider) {
    return providePetApi(moduleProvider, retrofitProvider.get());
  }

  @Override
  public PetApi2 get() {
    return providePetApiFromProvider(moduleProvider, retrofitProvider);
  }
}
