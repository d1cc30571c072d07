/*
 * Assembles a MobileRepository from a remote and a local data source, resolving both providers on
 * each get() call through proxyProvideSessionUseCase.
 */
package app.mobile.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory<MobileRepository> {
    private final Provider<MobileRemoteDataSource> sessionProvider;
    private final Provider<MobileLocalDataSource> storeProvider;

    public SessionUseCaseFactory(Provider<MobileRemoteDataSource> sessionProvider, Provider<MobileLocalDataSource> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    public static MobileRepository proxyProvideSessionUseCase(Provider<MobileRemoteDataSource> sessionProvider, Provider<MobileLocalDataSource> storeProvider) {
        // The remote source is resolved and passed first. No instance is kept here, so each call
        // yields a new MobileRepository.
        return new MobileRepository(sessionProvider.get(), storeProvider.get());
    }

    public static SessionUseCaseFactory create(Provider<MobileRemoteDataSource> sessionProvider, Provider<MobileLocalDataSource> storeProvider) {
        return new SessionUseCaseFactory(sessionProvider, storeProvider);
    }

    @Override // ValueProvider
    public MobileRepository get() {
        return proxyProvideSessionUseCase(this.sessionProvider, this.storeProvider);
    }
}
