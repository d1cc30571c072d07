/*
 * Three support actions, ZENDESK_ARTICLE, BUY_PRO and NONE; NONE is what SupportActionParser
 * returns for unknown names.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SupportAction {
    ZENDESK_ARTICLE,
    BUY_PRO,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SupportAction> getEntries() {
        return $ENTRIES;
    }
}
