/*
 * Builds a MobileLocalDataSource from a Context and a SharedPreferences that is resolved lazily;
 * get() delegates to proxyProvideStore and creates a new data source on every call.
 */
package app.mobile.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PreferencesStoreProvider implements Factory<MobileLocalDataSource> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Context> contextProvider;

    public PreferencesStoreProvider(Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static PreferencesStoreProvider create(Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        return new PreferencesStoreProvider(preferencesProvider, contextProvider);
    }

    public static MobileLocalDataSource proxyProvideStore(Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        // DoubleCheck.lazy wraps the provider so SharedPreferences is fetched only on first use
        // and then reused, while the Context is resolved right away.
        return new MobileLocalDataSource(DoubleCheck.lazy(preferencesProvider), contextProvider.get());
    }

    @Override // ValueProvider
    public MobileLocalDataSource get() {
        return proxyProvideStore(this.preferencesProvider, this.contextProvider);
    }
}
