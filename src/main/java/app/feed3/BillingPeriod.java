package app.feed3;

import ly.a_2;
import ly.b_2;

/**
 * The order of constants sets ordinal() and the order that values() returns.
 */
public enum BillingPeriod {
    YEARLY,
    MONTHLY;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<BillingPeriod> getEntries() {
        return $ENTRIES;
    }
}
