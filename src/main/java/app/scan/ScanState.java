/*
 * Three scan outcomes; entries is an EnumEntries list built once from values() and cached.
 */
package app.scan;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanState {
    IDLE,
    SCANNED,
    ERROR;

    private static final EnumEntries<ScanState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScanState> getEntries() {
        return entries;
    }
}
