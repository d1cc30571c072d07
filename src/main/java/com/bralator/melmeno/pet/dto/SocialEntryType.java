/*
 * Defines three entry kinds, PET, BANNER_GROW_COMMUNITY and BANNER_ADD_PET, which getEntries
 * returns in declaration order.
 */
package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SocialEntryType {
    PET,
    BANNER_GROW_COMMUNITY,
    BANNER_ADD_PET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocialEntryType> getEntries() {
        return $ENTRIES;
    }
}
