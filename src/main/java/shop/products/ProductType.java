/*
 * Enumerates the four shop product kinds; getEntries returns them as a Kotlin EnumEntries list in
 * declaration order.
 */
package shop.products;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    BATTERY,
    NAMEPLATE,
    TAG,
    REGULAR_QR;

    private static final EnumEntries<ProductType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductType> getEntries() {
        return $ENTRIES;
    }
}
