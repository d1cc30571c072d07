/*
 * Single-constant enum holding only COUNT, with a cached EnumEntries list of that one entry.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CountMode {
    COUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CountMode> getEntries() {
        return $ENTRIES;
    }
}
