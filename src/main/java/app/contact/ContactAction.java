package app.contact;

import ly.a_2;
import ly.b_2;

public enum ContactAction {
    CONTACT_PET_PARENT,
    REPORT;

    /**
     * Follows declaration order; reordering the constants reorders getEntries() too.
     */
    private static final a_2<ContactAction> ENTRIES = b_2.a(values());
    public static a_2<ContactAction> getEntries() {
        return ENTRIES;
    }
}
