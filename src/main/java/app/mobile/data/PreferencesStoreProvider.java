package app.mobile.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.messaging.api.BindingFactory;
import app.messaging.api.LazyProviders;

import provision.ValueProvider;

/**
 * Every get() builds a new MobileLocalDataSource.
 */
public final class PreferencesStoreProvider implements BindingFactory<MobileLocalDataSource> {
    private final ValueProvider<SharedPreferences> preferencesProvider;
    private final ValueProvider<Context> contextProvider;

    public PreferencesStoreProvider(ValueProvider<SharedPreferences> preferencesProvider, ValueProvider<Context> contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static PreferencesStoreProvider create(ValueProvider<SharedPreferences> preferencesProvider, ValueProvider<Context> contextProvider) {
        return new PreferencesStoreProvider(preferencesProvider, contextProvider);
    }

    public static MobileLocalDataSource proxyProvideStore(ValueProvider<SharedPreferences> preferencesProvider, ValueProvider<Context> contextProvider) {
        // The SharedPreferences provider is handed on wrapped and is not called here. The Context
        // is resolved at once, so a Context failure surfaces at construction.
        return new MobileLocalDataSource(LazyProviders.lazyOf(preferencesProvider), contextProvider.get());
    }

    @Override // ValueProvider
    public MobileLocalDataSource get() {
        return proxyProvideStore(this.preferencesProvider, this.contextProvider);
    }
}
