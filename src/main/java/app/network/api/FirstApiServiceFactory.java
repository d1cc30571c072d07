/*
 * Provides the ImageApi service for injection. get() takes the current Retrofit from its provider
 * and passes it through getService and provideService to
 * RetrofitServiceFactory.createFirstService. A null result becomes an exception instead of being
 * returned.
 */
package app.network.api;

import javax.inject.Provider;

import image.api.ImageApi;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FirstApiServiceFactory implements Factory<ImageApi> {
  private final RetrofitServiceFactory module;

  private final Provider<Retrofit> retrofitProvider;

  public FirstApiServiceFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageApi get() {
    return getService(module, retrofitProvider);
  }

  public static FirstApiServiceFactory create(RetrofitServiceFactory module,
      Provider<Retrofit> retrofitProvider) {
    return new FirstApiServiceFactory(module, retrofitProvider);
  }

  public static ImageApi getService(RetrofitServiceFactory module, Provider<Retrofit> retrofitProvider) {
    // A Retrofit is requested from the provider on every call, not once at construction.
    return provideService(module, retrofitProvider.get());
  }

  public static ImageApi provideService(RetrofitServiceFactory module, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // createFirstService returns null.
    return Preconditions.checkNotNull(module.createFirstService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
