/*
 * Lists the three home tabs and exposes them as a cached Kotlin EnumEntries list in declaration
 * order.
 */
package app.notification2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
    SOCIAL,
    PET,
    INFO;

    private static final EnumEntries<HomeTab> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HomeTab> getEntries() {
        return entries;
    }
}
