/*
 * Two result kinds, ITEM and SUGGESTIONS; getEntries returns an EnumEntries list built once from
 * values() when the enum loads.
 */
package cart.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultKind {
    ITEM,
    SUGGESTIONS;

    private static final EnumEntries<ResultKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ResultKind> getEntries() {
        return $ENTRIES;
    }
}
