/*
 * Defines three size constants, SMALL, MEDIUM and LARGE, which getEntries returns in that order.
 */
package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Size {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Size> getEntries() {
        return $ENTRIES;
    }
}
