/*
 * Stores and reads one app UUID string under the key appUuid in the private shared-preferences
 * file no_backup_prefs.
 */
package app.backupprefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class NoBackupPreferences {
    private final SharedPreferences prefs;

    public NoBackupPreferences(Context context) {
        this.prefs = context.getSharedPreferences("no_backup_prefs", Context.MODE_PRIVATE);
    }

    public final void saveAppUuid(String appUuid) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("appUuid", appUuid);
        editor.apply();
    }

    public final String getAppUuid() {
        // Returns null until saveAppUuid has stored a value; apply updates memory at once, so a
        // read right after saving sees the new value.
        return this.prefs.getString("appUuid", null);
    }
}
