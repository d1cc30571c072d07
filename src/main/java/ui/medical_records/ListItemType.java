package ui.medical_records;

import ly.a_2;
import ly.b_2;

public enum ListItemType {
    SECTION,
    RECORD;

    /**
     * Built once at class load from values(), so the order follows the declaration: SECTION, then
     * RECORD.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<ListItemType> getEntries() {
        return $ENTRIES;
    }
}
