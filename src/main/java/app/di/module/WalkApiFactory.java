/*
 * Adapts the module's WalkApi method to Dagger's Factory interface. get() takes a Retrofit
 * instance from its provider and passes it to the module, where Retrofit builds the
 * implementation, and a null result is then rejected.
 */
package app.di.module;

import api.walk.WalkApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkApiFactory implements Factory<WalkApi> {
  private final AppProvidesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WalkApiFactory(AppProvidesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static WalkApi proxyProvideWalkApi(AppProvidesModule instance, Retrofit retrofit) {
    // The module already null-checks the value from create, so this check covers only the module
    // method's own return value.
    return Preconditions.checkNotNull(instance.provideWalkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WalkApi provideInstance(AppProvidesModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideWalkApi(module, retrofitProvider.get());
  }

  public static WalkApiFactory create(AppProvidesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalkApiFactory(module, retrofitProvider);
  }

  @Override
  public WalkApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
