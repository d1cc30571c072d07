package app.core2;

import app.backupprefs.NoBackupPreferences;

public final class InstallIdProviderFactory implements yw.e_2<InstallIdProvider> {
    private final ay.a_2<NoBackupPreferences> prefsProvider;

    public InstallIdProviderFactory(ay.a_2<NoBackupPreferences> provider) {
        super();
        this.prefsProvider = provider;
    }

    @Override
    public InstallIdProvider get() {
        // Every get() builds a new InstallIdProvider from the preferences the provider supplies.
        return provideInstallId(this.prefsProvider);
    }

    public static InstallIdProviderFactory create(ay.a_2<NoBackupPreferences> provider) {
        return new InstallIdProviderFactory(provider);
    }

    /**
     * Can be used without a factory instance; the preferences provider is resolved right away.
     */
    public static InstallIdProvider provideInstallId(ay.a_2<NoBackupPreferences> provider) {
        return new InstallIdProvider(provider.get());
    }

}
