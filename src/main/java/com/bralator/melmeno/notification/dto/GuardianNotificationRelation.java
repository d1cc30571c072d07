/*
 * The two relations a guardian notification can hold. They are read and written by constant name
 * in Parcels and through Moshi, so renaming a constant changes which values are accepted.
 */
package com.bralator.melmeno.notification.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum GuardianNotificationRelation {
    OWNER, GUARDIAN;

    private static final EnumEntries<GuardianNotificationRelation> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GuardianNotificationRelation> getEntries() {
        return ENTRIES;
    }
}
