/*
 * Enumerates two tag kinds and exposes them through a Kotlin EnumEntries list built once from
 * values().
 */
package pairing.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagKind {
    BLUETOOTH_TAG,
    MELMENO_QR;

    // Backing list for getEntries()
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagKind> getEntries() {
        return $ENTRIES;
    }
}
