/*
 * Four access states, ENABLED, DISABLED, RESTRICTED and BLOCKED, with a cached Kotlin EnumEntries
 * list in declaration order.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccessStatus {
    ENABLED,
    DISABLED,
    RESTRICTED,
    BLOCKED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccessStatus> getEntries() {
        return $ENTRIES;
    }
}
