package app.di;

import android.content.SharedPreferences;

import app.auth.AuthManager;

import app.core2.CoroutineDispatchers;
import app.core2.InstallIdProvider;

import app.mobile.data.MobileRepository;

import app.di3.Factory;

import javax.inject.Provider;

import app.di3.SingleCheck;

/**
 * Builds a FcmRepository from five providers. Each get() call resolves them again, so
 * every call returns a new instance.
 */
public final class AppDependencyFactory implements Factory<FcmRepository> {
    private final Provider<MobileRepository> apiProvider;
    private final Provider<CoroutineDispatchers> storeProvider;
    private final Provider<InstallIdProvider> cacheProvider;
    private final Provider<AuthManager> httpClientProvider;
    private final Provider<SharedPreferences> prefsProvider;

    public AppDependencyFactory(final Provider<MobileRepository> provider, final Provider<CoroutineDispatchers> provider2, final Provider<InstallIdProvider> provider3, final Provider<AuthManager> provider4, final Provider<SharedPreferences> provider5) {
        this.apiProvider = provider;
        this.storeProvider = provider2;
        this.cacheProvider = provider3;
        this.httpClientProvider = provider4;
        this.prefsProvider = provider5;
    }

    public static AppDependencyFactory create(final Provider<MobileRepository> provider, final Provider<CoroutineDispatchers> provider2, final Provider<InstallIdProvider> provider3, final Provider<AuthManager> provider4, final Provider<SharedPreferences> provider5) {
        return new AppDependencyFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The first four providers are resolved here in argument order. The preferences provider is
     * passed whole to SingleCheck.of instead of being resolved. Argument order must match the
     * FcmRepository constructor.
     */
    public static FcmRepository newInstance(final Provider<MobileRepository> provider, final Provider<CoroutineDispatchers> provider2, final Provider<InstallIdProvider> provider3, final Provider<AuthManager> provider4, final Provider<SharedPreferences> provider5) {
        return new FcmRepository(provider.get(), provider2.get(), provider3.get(), provider4.get(), SingleCheck.of(provider5));
    }

    @Override
    public FcmRepository get() {
        return newInstance(this.apiProvider, this.storeProvider, this.cacheProvider, this.httpClientProvider, this.prefsProvider);
    }
}
