/*
 * Image kinds for a pet, chosen by PetRangeMapper.getRangeStatus; getEntries returns the values as
 * a list built once.
 */
package melmeno.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageModel {
    IN_RANGE,
    OUT_OF_RANGE,
    NEAR_ANOTHER_GUARDIAN_OR_PARENT,
    MELMENO_QR;

    private static final EnumEntries<ImageModel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImageModel> getEntries() {
        return $ENTRIES;
    }
}
