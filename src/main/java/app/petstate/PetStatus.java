/*
 * Five pet statuses; entries is built once from values() and keeps declaration order.
 */
package app.petstate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetStatus {
    NEW,
    SEEN,
    LPP_CREATED,
    PET_SAFE,
    CLOSED;

    private static final EnumEntries<PetStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetStatus> getEntries() {
        return entries;
    }
}
