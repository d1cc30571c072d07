/*
 * Supplies PoiApi instances to the dependency graph, in the same way as the PoiCategoryApi factory
 * but calling AppModule.createSecondApi. get() forwards to the static provide, which asks
 * retrofitProvider for a Retrofit on each call and passes it to provideSecondApi. A null result
 * from the module raises NullPointerException with the given message.
 */
package injection.network;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.poi.PoiApi;

import retrofit2.Retrofit;

public final class SecondApiServiceProvider implements Factory<PoiApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SecondApiServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PoiApi get() {
    return provide(module, retrofitProvider);
  }

  public static SecondApiServiceProvider create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SecondApiServiceProvider(module, retrofitProvider);
  }

  public static PoiApi provide(AppModule module, Provider<Retrofit> retrofitProvider) {
    return provideSecondApi(module, retrofitProvider.get());
  }

  public static PoiApi provideSecondApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSecondApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
