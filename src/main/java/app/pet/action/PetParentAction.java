/*
 * Eight constants naming actions. getEntries returns them in declaration order as an EnumEntries
 * list built once from values().
 */
package app.pet.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PetParentAction {
    PROMOTE_TO_PET_PARENT,
    DOWNGRADE_TO_GUARDIAN,
    REMIND,
    SEND_EMAIL_INVITE,
    SEND_PHONE_INVITE,
    SEND_IN_APP_INVITE,
    CANCEL,
    CONTACT_SUPPORT;

    /**
     * Built once when the enum class is initialised and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetParentAction> getEntries() {
        return $ENTRIES;
    }
}
