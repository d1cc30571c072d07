/*
 * Supplies a shared default timeout of 20 seconds, converted once to 20000 milliseconds.
 */
package app.firmware;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    private static final long defaultTimeoutMillis = TimeUnit.SECONDS.toMillis(20L);

    public static final long getDefaultTimeoutMillis() {
        return defaultTimeoutMillis;
    }
}
