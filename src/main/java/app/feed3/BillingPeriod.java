/*
 * Two billing periods, YEARLY and MONTHLY, plus their Kotlin EnumEntries list, built once from
 * values() in declaration order.
 */
package app.feed3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingPeriod {
    YEARLY,
    MONTHLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BillingPeriod> getEntries() {
        return $ENTRIES;
    }
}
