package app.feed3;

import ly.a_2;
import ly.b_2;

/**
 * The order of constants sets ordinal() and the order that values() returns.
 */
public enum FeedTab {
    FEED("FEED"),
    MY_PETS("MY_PETS");

    private static final a_2 $ENTRIES = b_2.a(values());

    // The value is accepted but not stored.
    FeedTab(String value) {
    }

    public static a_2<FeedTab> getEntries() {
        return $ENTRIES;
    }
}
