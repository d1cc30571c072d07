/*
 * Dagger factory whose get builds a fresh InstallIdProvider from the current NoBackupPreferences
 * on every call, with no caching, so each provider runs its own lazy lookup. create wraps a
 * preferences provider, and provideInstallId is the static form that get uses.
 */
package app.core2;

import app.backupprefs.NoBackupPreferences;

public final class InstallIdProviderFactory implements dagger.internal.Factory<InstallIdProvider> {
    private final javax.inject.Provider<NoBackupPreferences> prefsProvider;

    public InstallIdProviderFactory(javax.inject.Provider<NoBackupPreferences> provider) {
        super();
        this.prefsProvider = provider;
    }

    @Override
    public InstallIdProvider get() {
        return provideInstallId(this.prefsProvider);
    }

    public static InstallIdProviderFactory create(javax.inject.Provider<NoBackupPreferences> provider) {
        return new InstallIdProviderFactory(provider);
    }

    public static InstallIdProvider provideInstallId(javax.inject.Provider<NoBackupPreferences> provider) {
        return new InstallIdProvider(provider.get());
    }

}
