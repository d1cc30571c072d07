/*
 * Four relationship kinds, with an entries list that is built once and shared.
 */
package app.navigation;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Describes user relationship to the pet
 */
public enum Relationship {
    YOU,
    PET_PARENT,
    GUARDIAN,
    COMMUNITY;

    /**
     * Built once when the class loads from values(), so getEntries returns the same list every
     * time, in declaration order.
     */
    private static final EnumEntries<Relationship> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<Relationship> getEntries() {
        return Relationship.$ENTRIES;
    }
}
