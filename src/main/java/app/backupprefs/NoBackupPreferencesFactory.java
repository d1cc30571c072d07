/*
 * Dagger factory that builds a NoBackupPreferences from a Context provider; get and the static
 * provider method both create a new instance on every call, with nothing cached.
 */
package app.backupprefs;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NoBackupPreferencesFactory implements Factory<NoBackupPreferences> {

    private final Provider<Context> contextProvider;

    public NoBackupPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NoBackupPreferences get() {
        return NoBackupPreferencesFactory.provideNoBackupPreferences(this.contextProvider);
    }

    public static NoBackupPreferencesFactory create(Provider<Context> contextProvider) {
        return new NoBackupPreferencesFactory(contextProvider);
    }

    /**
     * The Context is resolved only here, at call time, so building the factory never queries the
     * provider.
     */
    public static NoBackupPreferences provideNoBackupPreferences(Provider<Context> contextProvider) {
        return new NoBackupPreferences(contextProvider.get());
    }
}
