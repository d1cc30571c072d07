package app.mobile.data;

import app.messaging.api.BindingFactory;

import provision.ValueProvider;

/**
 * Every get() resolves both data sources afresh and returns a new MobileRepository.
 */
public final class SessionUseCaseFactory implements BindingFactory<MobileRepository> {
    private final ValueProvider<MobileRemoteDataSource> sessionProvider;
    private final ValueProvider<MobileLocalDataSource> storeProvider;

    public SessionUseCaseFactory(ValueProvider<MobileRemoteDataSource> sessionProvider, ValueProvider<MobileLocalDataSource> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    public static MobileRepository proxyProvideSessionUseCase(ValueProvider<MobileRemoteDataSource> sessionProvider, ValueProvider<MobileLocalDataSource> storeProvider) {
        // The remote source is resolved before the local one, matching the constructor's argument
        // order.
        return new MobileRepository(sessionProvider.get(), storeProvider.get());
    }

    public static SessionUseCaseFactory create(ValueProvider<MobileRemoteDataSource> sessionProvider, ValueProvider<MobileLocalDataSource> storeProvider) {
        return new SessionUseCaseFactory(sessionProvider, storeProvider);
    }

    @Override // ValueProvider
    public MobileRepository get() {
        return proxyProvideSessionUseCase(this.sessionProvider, this.storeProvider);
    }
}
