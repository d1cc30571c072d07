/*
 * Keeps a static initialized flag that initOnce sets on its first call. The synchronized method
 * serializes concurrent callers, so the flag is set only once.
 */
package app.core;

import android.content.Context;

public class Diagnostics {
    private static boolean initialized;

    public static void recordMessage(String message) {
    }

    public static void recordError(Throwable throwable) {
    }

    public static synchronized void initOnce(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
