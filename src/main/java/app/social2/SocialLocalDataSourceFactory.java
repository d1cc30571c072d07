/*
 * Builds a SocialLocalDataSource from a SharedPreferences provider, wrapping the provider in
 * DoubleCheck.lazy so the preferences are fetched once per data source, on its first access.
 */
package app.social2;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import app.di3.Factory;

import javax.inject.Provider;

public final class SocialLocalDataSourceFactory implements Factory<SocialLocalDataSource> {

    private final Provider<SharedPreferences> prefsProvider;

    public SocialLocalDataSourceFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static SocialLocalDataSource provideSocialLocalDataSource(Provider<SharedPreferences> prefsProvider) {
        // Each call creates a new data source with its own memoizing Lazy, so two data sources
        // resolve the provider separately.
        return new SocialLocalDataSource(DoubleCheck.lazy(prefsProvider));
    }

    public static SocialLocalDataSourceFactory create(Provider<SharedPreferences> prefsProvider) {
        return new SocialLocalDataSourceFactory(prefsProvider);
    }

    @Override
    public SocialLocalDataSource get() {
        return provideSocialLocalDataSource(prefsProvider);
    }
}
