/*
 * The three signal levels returned by SignalQualityKt.classify. getEntries exposes them in
 * declaration order as a list built once.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignalStrength {
    NO_SIGNAL,
    GOOD_SIGNAL,
    WEAK_SIGNAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SignalStrength> getEntries() {
        return $ENTRIES;
    }
}
