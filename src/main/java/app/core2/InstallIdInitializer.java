/*
 * Zero-argument function, with arity 0 passed to Lambda, that supplies the install ID. A saved ID
 * is returned first. Otherwise a new random type-4 UUID string is saved through
 * NoBackupPreferences before it is returned, so later reads find it.
 */
package app.core2;

import app.backupprefs.NoBackupPreferences;
import java.util.UUID;

// Returns the stored app UUID, generating and saving a random one if none is stored yet.
final class InstallIdInitializer extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    final NoBackupPreferences noBackupPrefs;

    InstallIdInitializer(NoBackupPreferences noBackupPreferences) {
        super(0);
        this.noBackupPrefs = noBackupPreferences;
    }

    @Override
    public final String invoke() {
        String appUuid = this.noBackupPrefs.getAppUuid();
        NoBackupPreferences noBackupPreferences = this.noBackupPrefs;
        if (appUuid != null) {
            return appUuid;
        }
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        noBackupPreferences.saveAppUuid(uuid);
        return uuid;
    }
}
