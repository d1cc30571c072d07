/*
 * Two kinds of pet identifier, also exposed as an EnumEntries list built once from values().
 */
package app.nordatro;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PetIdentifierType {
    MICRO_CHIP_NUMBER,
    LICENSE_NUMBER;

    private static final EnumEntries<PetIdentifierType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetIdentifierType> getEntries() {
        return entries;
    }
}
