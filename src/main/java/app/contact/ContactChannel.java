/*
 * Defines three contact channels; getEntries returns one EnumEntries list, built once from
 * values() when the class loads.
 */
package app.contact;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactChannel {
    SMS,
    PHONE,
    SMS_ALL;

    private static final EnumEntries<ContactChannel> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ContactChannel> getEntries() {
        return ENTRIES;
    }
}
