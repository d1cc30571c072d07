package app.di.network;

import app.di3.e_2;

import app.di3.h_2;

import app.shop.ShopApi;

import ay.a_2;

import z00.c0_2;

/**
 * Every get() resolves the retrofit provider and calls the module again, so this factory shares no
 * ShopApi instance between calls.
 */
public final class NetworkModule_ProvideApiFactory implements e_2<ShopApi> {

    private final NetworkModule module;
    private final a_2<c0_2> retrofitProvider;

    public NetworkModule_ProvideApiFactory(NetworkModule networkModule, a_2<c0_2> provider) {
        this.module = networkModule;
        this.retrofitProvider = provider;
    }

    public static ShopApi proxyProvideApi(NetworkModule networkModule, c0_2 retrofit) {
        // provideApi must not return null, as the message passed here states.
        return h_2.c(networkModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideApiFactory create(NetworkModule networkModule, a_2<c0_2> provider) {
        return new NetworkModule_ProvideApiFactory(networkModule, provider);
    }

    public static ShopApi provideInstance(NetworkModule networkModule, a_2<c0_2> provider) {
        return proxyProvideApi(networkModule, provider.get());
    }

    @Override
    public ShopApi get() {
        return provideInstance(this.module, this.retrofitProvider);
    }
}
