/*
 * Dagger factory that builds a ShopRepository from an EmailRemoteDataSource provider.
 */
package app.shop;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShopRepositoryFactory implements Factory<ShopRepository> {
    private final Provider<EmailRemoteDataSource> emailSourceProvider;

    public ShopRepositoryFactory(Provider<EmailRemoteDataSource> emailSourceProvider) {
        this.emailSourceProvider = emailSourceProvider;
    }

    public static ShopRepository newInstance(Provider<EmailRemoteDataSource> emailSourceProvider) {
        return new ShopRepository(emailSourceProvider.get());
    }

    public static ShopRepositoryFactory create(Provider<EmailRemoteDataSource> emailSourceProvider) {
        return new ShopRepositoryFactory(emailSourceProvider);
    }

    @Override
    public ShopRepository get() {
        // Reads the provider on each call, so every get yields a new repository, and a new data
        // source too unless that provider is scoped.
        return newInstance(this.emailSourceProvider);
    }
}
