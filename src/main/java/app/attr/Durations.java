/*
 * Holds two fixed durations in milliseconds, thirty minutes (1,800,000) and two minutes (120,000),
 * computed once when the class loads and returned by static getters.
 */
package app.attr;

import java.util.concurrent.TimeUnit;

public final class Durations {

    private static final long thirtyMinutesMillis = TimeUnit.MINUTES.toMillis(30L);
    private static final long twoMinutesMillis = TimeUnit.MINUTES.toMillis(2L);

    public static final long getThirtyMinutesMillis() {
        return thirtyMinutesMillis;
    }

    public static final long getTwoMinutesMillis() {
        return twoMinutesMillis;
    }
}
