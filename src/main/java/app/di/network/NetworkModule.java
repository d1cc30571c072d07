package app.di.network;

import android.content.Context;

import analytics.AnalyticsRepository;

import app.config.ConfigRepository;

import app.shop.ShopApi;

import app.shop.ShopRepository;

import app.shop2.CheckoutController;

import app.shop2.ShopManagerImpl;

import app.user.UserRepository;

import sy.l_2;

import z00.c0_2;

public final class NetworkModule {

    public final ShopApi provideApi(c0_2 retrofit) {
        l_2.g(retrofit, "retrofit");
        Object create = retrofit.b(ShopApi.class);
        l_2.f(create, "create(...)");
        return (ShopApi) create;
    }

    /**
     * Parameter order differs from ShopManagerImpl's constructor order (config and shop repository
     * come before analytics), so keep the mapping at the return correct when adding arguments.
     */
    public final CheckoutController provideAuthRepository(Context context, UserRepository userRepository, AnalyticsRepository analyticsRepository, ConfigRepository configRepository, ShopRepository emailRepository) {
        l_2.g(context, "context");
        l_2.g(userRepository, "userRepository");
        l_2.g(analyticsRepository, "analyticsRepository");
        l_2.g(configRepository, "configRepository");
        l_2.g(emailRepository, "emailRepository");
        // The result is typed as CheckoutController even though the method name says auth
        // repository.
        return new ShopManagerImpl(context, userRepository, configRepository, emailRepository, analyticsRepository);
    }
}
