/*
 * Lists the states the medical documentation screen can be in.
 */
package melterel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenState {
    ERROR,
    EMPTY_LIST,
    LIST,
    EXPORT_SELECT_ALL,
    EXPORT_DESELECT_ALL,
    COMPLETE_EXPORT,
    RECORD_DETAILS,
    EXPORT_SUCCESS;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries<ScreenState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScreenState> getEntries() {
        return $ENTRIES;
    }
}
