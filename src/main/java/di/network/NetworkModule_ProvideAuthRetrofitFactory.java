/*
 * Builds the auth Retrofit by taking a base Retrofit and an OkHttpClient from providers and
 * passing them to NetworkModule.createAuthRetrofit, which rebinds the base to that client. The
 * binding of the client provider decides which client is used, and this factory does not check
 * that it is the auth client. Each get() re-queries both providers and returns a new Retrofit.
 */
package di.network;

import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava"
})
public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  // Whichever OkHttpClient this supplies becomes the transport of the returned Retrofit, replacing
  // the base one's client.
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthRetrofitFromProviders(module, retrofitProvider, clientProvider);
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(module, retrofitProvider, clientProvider);
  }

  public static Retrofit provideAuthRetrofitFromProviders(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
    // The Retrofit is resolved before the client, by left-to-right argument order.
    return provideAuthRetrofit(module, retrofitProvider.get(), clientProvider.get());
  }

  public static Retrofit provideAuthRetrofit(NetworkModule instance, Retrofit retrofit,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.createAuthRetrofit(retrofit, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
