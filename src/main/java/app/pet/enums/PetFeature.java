/*
 * Lists the pet features as constants; getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package app.pet.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetFeature {
    SHARING_PET,
    PRINTABLE_LOST_PET_POST,
    SCAN_HISTORY,
    SMS_ALERTS,
    PET_DOCUMENTS,
    BLUETOOTH_TAG,
    MELMENO_QR;

    private static final EnumEntries<PetFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetFeature> getEntries() {
        return $ENTRIES;
    }
}
