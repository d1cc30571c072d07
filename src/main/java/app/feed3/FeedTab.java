/*
 * Two feed tabs, FEED and MY_PETS, each declared with a string equal to its own name, plus a
 * cached Kotlin EnumEntries list.
 */
package app.feed3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedTab {
    FEED("FEED"),
    MY_PETS("MY_PETS");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    // The value is accepted but not stored.
    FeedTab(String value) {
    }

    public static EnumEntries<FeedTab> getEntries() {
        return $ENTRIES;
    }
}
