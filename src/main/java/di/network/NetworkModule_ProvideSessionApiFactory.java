/*
 * Supplies UserApi proxies: get() asks the provider for a Retrofit and passes it to
 * NetworkModule.createSessionApi, which calls retrofit.create(UserApi.class). The factory holds no
 * result, so each get() yields a new proxy, and a null from the module throws instead of being
 * returned.
 */
package di.network;

import app.network.api2.UserApi;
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
public final class NetworkModule_ProvideSessionApiFactory implements Factory<UserApi> {
  private final NetworkModule module;

  // The binding of this provider decides which Retrofit backs UserApi, and therefore which HTTP
  // client and interceptor its calls use.
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSessionApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideSessionApiFromProvider(module, retrofitProvider);
  }

  public static NetworkModule_ProvideSessionApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSessionApiFactory(module, retrofitProvider);
  }

  public static UserApi provideSessionApiFromProvider(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return provideSessionApi(module, retrofitProvider.get());
  }

  public static UserApi provideSessionApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSessionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
