/*
 * Dagger-style factory whose every get calls NetworkModule.provideRetrofit, so each call yields a
 * new Retrofit. A null from the module throws with the precondition message.
 */
package app.network;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final NetworkModule module;

  public RetrofitProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provide(module);
  }

  public static RetrofitProvider create(NetworkModule module) {
    return new RetrofitProvider(module);
  }

  public static Retrofit provide(NetworkModule module) {
    return checkRetrofit(module);
  }

  public static Retrofit checkRetrofit(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
