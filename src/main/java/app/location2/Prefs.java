/*
 * Lazily creates one process-wide Prefs bound to the first Context passed in. Static helpers read
 * and write string and boolean values in the default SharedPreferences through it.
 */
package app.location2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
    private SharedPreferences prefs = null;
    Context context;
    private String name;
    private static Prefs instance;

    private SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    private SharedPreferences loadPreferences() {
        // A null name selects the default preferences file, and the only constructor path used
        // here passes null.
        return name == null ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private Prefs(Context context) {
        this(context, null);
    }

    private Prefs(Context context, String name) {
        this.context = context;
        this.name = name;
        this.prefs = loadPreferences();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Later Context
     * arguments are ignored, and the first one stays referenced for the life of the process.
     */
    private synchronized static Prefs getInstance(Context context) {
        if (instance == null) {
            instance = new Prefs(context);
        }
        return instance;
    }

    public static String getString(Context context, String key, String def) {
        return getInstance(context).prefs.getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putString(key, value);
        // commit writes to storage synchronously before it returns, unlike apply, so this call
        // blocks the calling thread.
        editor.commit();
    }

    public static boolean getBoolean(Context context,String key, boolean def) {
        return getInstance(context).prefs.getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
