/*
 * Supplies the auth OkHttpClient by fetching a base client and an AccessTokenInterceptor from
 * their providers and handing both to NetworkModule.createAuthHttpClient. Nothing is cached here:
 * each get() asks both providers again and builds a new client with its own Dispatcher, so
 * repeated calls do not share a request queue.
 */
package di.network;

import auth.AccessTokenInterceptor;
import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava"
})
public final class NetworkModule_ProvideAuthHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  // Base client to copy; its interceptors, timeouts and other settings carry over into the result.
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  private final javax.inject.Provider<AccessTokenInterceptor> interceptorProvider;

  public NetworkModule_ProvideAuthHttpClientFactory(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<AccessTokenInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthHttpClientFromProviders(module, clientProvider, interceptorProvider);
  }

  public static NetworkModule_ProvideAuthHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<AccessTokenInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideAuthHttpClientFactory(module, clientProvider, interceptorProvider);
  }

  public static OkHttpClient provideAuthHttpClientFromProviders(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<AccessTokenInterceptor> interceptorProvider) {
    // Java evaluates arguments left to right, so the base client is obtained before the
    // interceptor.
    return provideAuthHttpClient(module, clientProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient provideAuthHttpClient(NetworkModule instance,
      OkHttpClient httpClient, AccessTokenInterceptor accessTokenInterceptor) {
    // Fails with this message if createAuthHttpClient returns null.
    return Preconditions.checkNotNull(instance.createAuthHttpClient(httpClient, accessTokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
