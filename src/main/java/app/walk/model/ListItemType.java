/*
 * Kinds of list items; getEntries exposes the constants in declaration order, HEADER then WALK.
 */
package app.walk.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListItemType {
    HEADER,
    WALK;

    private static final EnumEntries<ListItemType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ListItemType> getEntries() {
        return entries;
    }
}
