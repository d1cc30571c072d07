/*
 * Lists the seventeen actions and states that a pet row's action buttons report, which
 * PetItemViewHolder forwards to its listener.
 */
package app.petlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetAction {
    START_WALK,
    END_WALK,
    ADD_TO_WALK,
    WALK_INACTIVE,
    ENABLE_LEASH,
    DISABLE_LEASH,
    LEASH_INACTIVE,
    REPORT_LOST,
    END_SEARCH,
    CONTACT_OWNER,
    UNLOST,
    SHOW_LOST_PET_POST,
    PAIR_DEVICE,
    TAG_UPDATE,
    TAG_UPDATE_FAILED,
    CONTACT_GUARDIAN,
    DISMISS;

    /**
     * Built once from values(), so getEntries keeps declaration order.
     */
    private static final EnumEntries<PetAction> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetAction> getEntries() {
        return ENTRIES;
    }
}
