/*
 * Hands out AuthApi proxies by pulling a Retrofit from the injected provider and passing it to
 * NetworkModule.createAuthApi. get() goes through the static helpers, and code that already holds
 * a Retrofit can call those helpers directly. A null result throws instead of being returned.
 */
package di.network;

import app.network.api2.AuthApi;
import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava"
})
public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  // Queried again on every get(), so whatever scoping the provider applies decides whether the
  // Retrofit is shared.
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApiFromProvider(module, retrofitProvider);
  }

  public static NetworkModule_ProvideAuthApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApiFromProvider(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static AuthApi provideAuthApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
