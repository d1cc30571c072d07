/*
 * Builds a SocialRepository by resolving both data-source providers right away on every get() or
 * provideSocialRepository call, so the repository holds plain instances rather than lazies.
 */
package app.social2;

import app.di3.Factory;

import javax.inject.Provider;

public final class SocialRepositoryFactory implements Factory<SocialRepository> {

    private final Provider<SocialRemoteDataSource> remoteProvider;
    private final Provider<SocialLocalDataSource> localProvider;

    public SocialRepositoryFactory(
            javax.inject.Provider<SocialRemoteDataSource> remoteProvider,
            javax.inject.Provider<SocialLocalDataSource> localProvider
    ) {
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    public static SocialRepository provideSocialRepository(
            Provider<SocialRemoteDataSource> remoteProvider,
            Provider<SocialLocalDataSource> localProvider
    ) {
        // Whether the data sources are shared depends on how the providers are bound; if they are
        // the factories in this package, each call yields new local and remote data sources.
        return new SocialRepository(remoteProvider.get(), localProvider.get());
    }

    public static SocialRepositoryFactory create(
            Provider<SocialRemoteDataSource> remoteProvider,
            Provider<SocialLocalDataSource> localProvider
    ) {
        return new SocialRepositoryFactory(remoteProvider, localProvider);
    }

    @Override
    public SocialRepository get() {
        return provideSocialRepository(remoteProvider, localProvider);
    }
}
