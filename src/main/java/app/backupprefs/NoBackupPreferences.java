package app.backupprefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class NoBackupPreferences {
    private final SharedPreferences prefs;

    public NoBackupPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("no_backup_prefs", 0);
    }

    public final void saveAppUuid(String appUuid) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appUuid", appUuid);
        // apply() writes asynchronously, so a failed disk write is not reported here.
        editor.apply();
    }

    public final String getAppUuid() {
        // Null until saveAppUuid has stored a value.
        return this.prefs.getString("appUuid", null);
    }
}
