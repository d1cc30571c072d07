package app.contact;

import ly.a_2;
import ly.b_2;

public enum ContactChannel {
    SMS,
    PHONE,
    SMS_ALL;

    /**
     * Fixed once from values(), so order follows the declarations above.
     */
    private static final a_2<ContactChannel> ENTRIES = b_2.a(values());
    public static a_2<ContactChannel> getEntries() {
        return ENTRIES;
    }
}
