/*
 * Wraps NetworkModule.provideApi as a Factory so an injector can get a ShopApi on demand. get
 * reads a Retrofit from its provider and passes it through provideInstance to proxyProvideApi.
 * Every get asks the provider again and calls provideApi again, so no ShopApi is cached here.
 */
package app.di.network;

import app.di3.Factory;

import dagger.internal.Preconditions;

import app.shop.ShopApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiFactory implements Factory<ShopApi> {

    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideApiFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.retrofitProvider = provider;
    }

    public static ShopApi proxyProvideApi(NetworkModule networkModule, Retrofit retrofit) {
        // If provideApi returns null, this check throws with the given message instead of passing
        // null to callers.
        return Preconditions.checkNotNull(networkModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideApiFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideApiFactory(networkModule, provider);
    }

    public static ShopApi provideInstance(NetworkModule networkModule, Provider<Retrofit> provider) {
        return proxyProvideApi(networkModule, provider.get());
    }

    @Override
    public ShopApi get() {
        return provideInstance(this.module, this.retrofitProvider);
    }
}
