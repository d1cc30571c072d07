/*
 * Tags list rows as SECTION or RECORD; getEntries returns the Kotlin entries list built once from
 * values().
 */
package ui.medical_records;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListItemType {
    SECTION,
    RECORD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ListItemType> getEntries() {
        return $ENTRIES;
    }
}
