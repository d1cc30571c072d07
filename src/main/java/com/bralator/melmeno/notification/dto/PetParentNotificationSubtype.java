/*
 * Lists the five subtypes a pet-parent notification's type field can take. The constants are also
 * exposed as a Kotlin entries list.
 */
package com.bralator.melmeno.notification.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PetParentNotificationSubtype {
    INVITED,
    ACCEPTED,
    PROMOTED,
    DEGRADED,
    REJECTED;

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries<PetParentNotificationSubtype> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PetParentNotificationSubtype> getEntries() {
        return entries;
    }
}
