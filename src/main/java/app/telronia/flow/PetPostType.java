/*
 * Kinds of lost-or-found pet post flow: creating or editing a lost post, creating or editing a
 * found post, and RAPORT, for five constants in all.
 */
package app.telronia.flow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetPostType {
    LOST_PET_POST,
    EDIT_LOST_PET_POST,
    FOUND_PET_POST,
    EDIT_FOUND_PET_POST,
    RAPORT;

    private static final EnumEntries<PetPostType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetPostType> getEntries() {
        return $ENTRIES;
    }
}
