/*
 * Supplies two objects for dependency injection: a ShopApi built by Retrofit and a
 * CheckoutController backed by ShopManagerImpl. Each method first rejects null arguments through
 * Kotlin's Intrinsics checks. The module holds no fields, so one instance can serve every call.
 */
package app.di.network;

import android.content.Context;

import analytics.AnalyticsRepository;

import app.config.ConfigRepository;

import app.shop.ShopApi;

import app.shop.ShopRepository;

import app.shop2.CheckoutController;

import app.shop2.ShopManagerImpl;

import app.user.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class NetworkModule {

    public final ShopApi provideApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds the ShopApi implementation from the interface, and the following check
        // rejects a null result.
        ShopApi create = retrofit.create(ShopApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public final CheckoutController provideAuthRepository(Context context, UserRepository userRepository, AnalyticsRepository analyticsRepository, ConfigRepository configRepository, ShopRepository shopRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(analyticsRepository, "analyticsRepository");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        // A null shop repository is reported under the name emailRepository.
        Intrinsics.checkNotNullParameter(shopRepository, "emailRepository");
        // The constructor takes config and shop repositories before analytics, which is not the
        // order of this method's own parameters.
        return new ShopManagerImpl(context, userRepository, configRepository, shopRepository, analyticsRepository);
    }
}
