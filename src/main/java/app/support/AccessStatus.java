package app.support;

import ly.a_2;
import ly.b_2;

/**
 * Reordering these constants changes ordinal() and any logic that depends on it.
 */
public enum AccessStatus {
    ENABLED,
    DISABLED,
    RESTRICTED,
    BLOCKED;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<AccessStatus> getEntries() {
        return $ENTRIES;
    }
}
