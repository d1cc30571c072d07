package app.network;

import app.di3.e_2;
import app.di3.h_2;

import z00.c0_2;

/**
 * Factory that keeps no instance. Every get() calls provideRetrofit again.
 */
public final class RetrofitProvider implements e_2<c0_2> {
  private final NetworkModule module;

  public RetrofitProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public c0_2 get() {
    return provide(module);
  }

  public static RetrofitProvider create(NetworkModule module) {
    return new RetrofitProvider(module);
  }

  public static c0_2 provide(NetworkModule module) {
    return checkRetrofit(module);
  }

  public static c0_2 checkRetrofit(NetworkModule instance) {
    // Fails with this message if the module returns null.
    return h_2.c(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
