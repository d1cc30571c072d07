/*
 * Provides the mobile Retrofit by fetching a base Retrofit and an OkHttpClient from providers and
 * calling NetworkModule.createMobileRetrofit, which keeps the base settings and swaps in the given
 * client. Nothing in this class ties the client to the mobile one; the binding of clientProvider
 * decides it. Every get() re-resolves both inputs and builds a new Retrofit.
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
public final class NetworkModule_ProvideMobileRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    // Source of the base URL and converters; newBuilder copies it and leaves it unmodified.
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public NetworkModule_ProvideMobileRetrofitFactory(NetworkModule module,
            javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideMobileRetrofitFromProviders(module, retrofitProvider, clientProvider);
    }

    public static NetworkModule_ProvideMobileRetrofitFactory create(NetworkModule module,
            javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
        return new NetworkModule_ProvideMobileRetrofitFactory(module, retrofitProvider, clientProvider);
    }

    public static Retrofit provideMobileRetrofitFromProviders(NetworkModule module,
            javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<OkHttpClient> clientProvider) {
        // Both providers are queried on each call, Retrofit first, then the client.
        return provideMobileRetrofit(module, retrofitProvider.get(), clientProvider.get());
    }

    public static Retrofit provideMobileRetrofit(NetworkModule instance, Retrofit retrofit, OkHttpClient client) {
        // Rejects a null result with this message.
        return Preconditions.checkNotNull(instance.createMobileRetrofit(retrofit, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
