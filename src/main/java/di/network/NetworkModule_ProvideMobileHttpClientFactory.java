/*
 * Supplies the mobile-token OkHttpClient: get() pulls a base client and a MobileTokenInterceptor
 * from their providers and hands them to NetworkModule.createMobileHttpClient. That method copies
 * the base, disables the cache and appends the interceptor. Unlike the auth client, the copy keeps
 * the base client's Dispatcher, so both share one request queue and its limits. Each get() builds
 * a new client, and nothing is cached in this factory.
 */
package di.network;

import auth.MobileTokenInterceptor;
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
public final class NetworkModule_ProvideMobileHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    // Queried once per get(); the interceptor it returns is added after any the base client
    // already has.
    private final javax.inject.Provider<MobileTokenInterceptor> interceptorProvider;

    public NetworkModule_ProvideMobileHttpClientFactory(NetworkModule module,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<MobileTokenInterceptor> interceptorProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideMobileHttpClientFromProviders(module, clientProvider, interceptorProvider);
    }

    public static NetworkModule_ProvideMobileHttpClientFactory create(NetworkModule module,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<MobileTokenInterceptor> interceptorProvider) {
        return new NetworkModule_ProvideMobileHttpClientFactory(module, clientProvider, interceptorProvider);
    }

    public static OkHttpClient provideMobileHttpClientFromProviders(NetworkModule module,
            javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<MobileTokenInterceptor> interceptorProvider) {
        return provideMobileHttpClient(module, clientProvider.get(), interceptorProvider.get());
    }

    public static OkHttpClient provideMobileHttpClient(NetworkModule instance, OkHttpClient httpClient,
            MobileTokenInterceptor mobileTokenInterceptor) {
        // A null from createMobileHttpClient throws with this message rather than reaching the
        // caller.
        return Preconditions.checkNotNull(instance.createMobileHttpClient(httpClient, mobileTokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
