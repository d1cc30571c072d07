/*
 * Enumerates the six scan states that are passed to ScanStateListener. getEntries returns a list
 * of all the constants, built once when the enum class loads.
 */
package home2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanState {
    PET_AT_RISK,
    ENABLE_BT,
    ENABLE_LOCATION,
    MISSING_LOCATION_PERMISSIONS,
    MISSING_SCANNING_PERMISSIONS,
    SEARCHING;
    private static final EnumEntries<ScanState> entries = EnumEntriesKt.enumEntries(ScanState.values());

    public static EnumEntries<ScanState> getEntries() {
        return entries;
    }
}
