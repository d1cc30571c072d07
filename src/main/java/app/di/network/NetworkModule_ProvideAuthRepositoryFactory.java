/*
 * Adapts NetworkModule.provideAuthRepository to the Factory interface so an injector can build a
 * CheckoutController from five providers. The constructor and create only store the module and the
 * providers. Each get pulls one value from every provider and forwards them through
 * provideInstance to proxyProvideAuthRepository, which calls the module and rejects a null result.
 * Nothing is cached, so each get returns whatever the module builds from freshly fetched
 * dependencies.
 */
package app.di.network;

import android.content.Context;

import analytics.AnalyticsRepository;

import app.config.ConfigRepository;

import app.di3.Factory;

import dagger.internal.Preconditions;

import app.shop.ShopRepository;

import app.shop2.CheckoutController;

import app.user.UserRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthRepositoryFactory implements Factory<CheckoutController> {

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<Context> contextProvider;
    /**
     * Holds the ShopRepository provider, named after the module's error-message name for that
     * argument.
     */
    private final Provider<ShopRepository> emailRepositoryProvider;
    private final NetworkModule module;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Providers must come in the order context, user, analytics, config, shop repository, the same
     * order that create and provideInstance use.
     */
    public NetworkModule_ProvideAuthRepositoryFactory(NetworkModule networkModule, Provider<Context> provider, Provider<UserRepository> provider2, Provider<AnalyticsRepository> provider3, Provider<ConfigRepository> provider4, Provider<ShopRepository> provider5) {
        this.module = networkModule;
        this.contextProvider = provider;
        this.userRepositoryProvider = provider2;
        this.analyticsRepositoryProvider = provider3;
        this.configRepositoryProvider = provider4;
        this.emailRepositoryProvider = provider5;
    }

    public static CheckoutController provideInstance(NetworkModule networkModule, Provider<Context> provider, Provider<UserRepository> provider2, Provider<AnalyticsRepository> provider3, Provider<ConfigRepository> provider4, Provider<ShopRepository> provider5) {
        // Java evaluates the arguments left to right, so the providers are queried in parameter
        // order before the module method runs.
        return proxyProvideAuthRepository(networkModule, provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    public static CheckoutController proxyProvideAuthRepository(NetworkModule networkModule, Context context, UserRepository userRepository, AnalyticsRepository analyticsRepository, ConfigRepository configRepository, ShopRepository emailRepository) {
        // A null result from the module makes this check throw with the given message, so get
        // never returns null.
        return Preconditions.checkNotNull(networkModule.provideAuthRepository(context, userRepository, analyticsRepository, configRepository, emailRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideAuthRepositoryFactory create(NetworkModule networkModule, Provider<Context> provider, Provider<UserRepository> provider2, Provider<AnalyticsRepository> provider3, Provider<ConfigRepository> provider4, Provider<ShopRepository> provider5) {
        return new NetworkModule_ProvideAuthRepositoryFactory(networkModule, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public CheckoutController get() {
        return provideInstance(this.module, this.contextProvider, this.userRepositoryProvider, this.analyticsRepositoryProvider, this.configRepositoryProvider, this.emailRepositoryProvider);
    }
}
