/*
 * Names the pet screens, including several MELMENO_QR entry points, as constants; getEntries
 * returns a Kotlin EnumEntries list built once from values() when the class loads.
 */
package app.pet.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetScreen {
    PET_ADD,
    MY_PETS,
    PET_PROFILE,
    LOST_PET_POST_CREATE,
    SCAN_HISTORY,
    PET_DOCUMENTS_ADD_NEW,
    PET_DOCUMENTS_EXPORT,
    BLUETOOTH_PAIR,
    MELMENO_QR_PAIR,
    MELMENO_QR_DEEP_LINK,
    MELMENO_QR_NEW_ACCOUNT;

    private static final EnumEntries<PetScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetScreen> getEntries() {
        return $ENTRIES;
    }
}
