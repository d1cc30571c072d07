/*
 * Names the three outcomes of a bulk selection toggle.
 */
package melterel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionAction {
    SELECT_ALL,
    DESELECT_ALL,
    NONE;

    /**
     * Built once at class load and returned by getEntries.
     */
    private static final EnumEntries<SelectionAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SelectionAction> getEntries() {
        return $ENTRIES;
    }
}
