/*
 * Holds one shared TimeUnit, fixed at hours, and returns it from getUnit on every call.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class TimeUnitDefaults {
    public static final TimeUnitDefaults INSTANCE = new TimeUnitDefaults();
    private static final TimeUnit unit = TimeUnit.HOURS;

    private TimeUnitDefaults() {
    }

    public final TimeUnit getUnit() {
        return unit;
    }
}
