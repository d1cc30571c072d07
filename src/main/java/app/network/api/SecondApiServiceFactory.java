package app.network.api;

import ay.a_2;

import image.api.ImageUploadApi;

import app.di3.e_2;
import app.di3.h_2;

import z00.c0_2;

/**
 * Supplies ImageUploadApi by passing the provided client to createSecondService on every get().
 */
public final class SecondApiServiceFactory implements e_2<ImageUploadApi> {
  private final RetrofitServiceFactory module;

  private final a_2<c0_2> retrofitProvider;

  public SecondApiServiceFactory(RetrofitServiceFactory module,
      a_2<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadApi get() {
    return getService(module, retrofitProvider);
  }

  public static SecondApiServiceFactory create(RetrofitServiceFactory module,
      a_2<c0_2> retrofitProvider) {
    return new SecondApiServiceFactory(module, retrofitProvider);
  }

  /**
   * The client is read from the provider on each call, not when the factory is built.
   */
  public static ImageUploadApi getService(RetrofitServiceFactory module,
      a_2<c0_2> retrofitProvider) {
    return provideService(module, retrofitProvider.get());
  }

  /**
   * This is static, so a caller that already holds a client can skip the provider.
   */
  public static ImageUploadApi provideService(RetrofitServiceFactory module, c0_2 retrofit) {
    return h_2.c(module.createSecondService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
