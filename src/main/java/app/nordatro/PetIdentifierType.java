package app.nordatro;

import enums.EntryList;

import enums.EntryLists;

public enum PetIdentifierType {
    MICRO_CHIP_NUMBER,
    LICENSE_NUMBER;

    /**
     * Built once from values() in declaration order, so reordering the constants reorders entries.
     */
    private static final EntryList<PetIdentifierType> entries = EntryLists.of(values());

    public static EntryList<PetIdentifierType> getEntries() {
        return entries;
    }
}
