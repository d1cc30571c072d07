/*
 * Wraps InstallIdInitializer in Kotlin's synchronized lazy, so each instance reads or creates the
 * ID once, on its first getInstallId call.
 */
package app.core2;

import app.backupprefs.NoBackupPreferences;

public final class InstallIdProvider {
    private final kotlin.Lazy installId;

    public InstallIdProvider(NoBackupPreferences noBackupPrefs) {
        super();
        this.installId = kotlin.LazyKt.lazy(new InstallIdInitializer(noBackupPrefs));
    }

    public final String getInstallId() {
        return (String) this.installId.getValue();
    }

}
