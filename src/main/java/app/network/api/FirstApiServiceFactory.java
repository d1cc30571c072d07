package app.network.api;

import ay.a_2;

import image.api.ImageApi;

import app.di3.e_2;
import app.di3.h_2;

import z00.c0_2;

/**
 * Supplies ImageApi by passing the provided client to createFirstService on every get().
 */
public final class FirstApiServiceFactory implements e_2<ImageApi> {
  private final RetrofitServiceFactory module;

  private final a_2<c0_2> retrofitProvider;

  public FirstApiServiceFactory(RetrofitServiceFactory module, a_2<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageApi get() {
    return getService(module, retrofitProvider);
  }

  public static FirstApiServiceFactory create(RetrofitServiceFactory module,
      a_2<c0_2> retrofitProvider) {
    return new FirstApiServiceFactory(module, retrofitProvider);
  }

  /**
   * The client is read from the provider on each call, not when the factory is built.
   */
  public static ImageApi getService(RetrofitServiceFactory module, a_2<c0_2> retrofitProvider) {
    return provideService(module, retrofitProvider.get());
  }

  /**
   * This is static, so a caller that already holds a client can skip the provider.
   */
  public static ImageApi provideService(RetrofitServiceFactory module, c0_2 retrofit) {
    return h_2.c(module.createFirstService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
