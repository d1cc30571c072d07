/*
 * Provides the ImageUploadApi service for injection. get() takes the current Retrofit from its
 * provider and passes it through getService and provideService to
 * RetrofitServiceFactory.createSecondService. A null result becomes an exception instead of being
 * returned.
 */
package app.network.api;

import javax.inject.Provider;

import image.api.ImageUploadApi;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SecondApiServiceFactory implements Factory<ImageUploadApi> {
  private final RetrofitServiceFactory module;

  private final Provider<Retrofit> retrofitProvider;

  public SecondApiServiceFactory(RetrofitServiceFactory module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadApi get() {
    return getService(module, retrofitProvider);
  }

  public static SecondApiServiceFactory create(RetrofitServiceFactory module,
      Provider<Retrofit> retrofitProvider) {
    return new SecondApiServiceFactory(module, retrofitProvider);
  }

  public static ImageUploadApi getService(RetrofitServiceFactory module,
      Provider<Retrofit> retrofitProvider) {
    // A Retrofit is requested from the provider on every call, not once at construction.
    return provideService(module, retrofitProvider.get());
  }

  public static ImageUploadApi provideService(RetrofitServiceFactory module, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // createSecondService returns null.
    return Preconditions.checkNotNull(module.createSecondService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
