/*
 * Kinds of tag a pet can carry, a Bluetooth tag or a QR code, with the entries list built once.
 */
package app.tag.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetTagType {
    BLUETOOTH_TAG,
    MELMENO_QR_CODE;

    private static final EnumEntries<PetTagType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetTagType> getEntries() {
        return $ENTRIES;
    }
}
