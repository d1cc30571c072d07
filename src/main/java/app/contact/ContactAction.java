/*
 * Defines two contact actions; getEntries returns one EnumEntries list, built once from values()
 * when the class loads.
 */
package app.contact;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactAction {
    CONTACT_PET_PARENT,
    REPORT;

    private static final EnumEntries<ContactAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ContactAction> getEntries() {
        return ENTRIES;
    }
}
