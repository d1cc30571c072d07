/*
 * Supplies PoiCategoryApi instances to the dependency graph by delegating to AppModule.createApi.
 * get() forwards to the static provide, which asks retrofitProvider for a Retrofit on every call
 * and passes it to provideApi. create is a static shortcut for the constructor.
 */
package injection.network;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.poi.PoiCategoryApi;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<PoiCategoryApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PoiCategoryApi get() {
    return provide(module, retrofitProvider);
  }

  public static ApiServiceProvider create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }

  public static PoiCategoryApi provide(AppModule module, Provider<Retrofit> retrofitProvider) {
    return provideApi(module, retrofitProvider.get());
  }

  public static PoiCategoryApi provideApi(AppModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if createApi returns null, so callers never
    // receive a null service.
    return Preconditions.checkNotNull(instance.createApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
