/*
 * Lists the two relations, OWNER and GUARDIAN, used as UserInRangeDto's relation; getEntries
 * returns one list built once from values().
 */
package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserInRangeRelationType {
    OWNER,
    GUARDIAN;

    private static final EnumEntries<UserInRangeRelationType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserInRangeRelationType> getEntries() {
        return ENTRIES;
    }
}
