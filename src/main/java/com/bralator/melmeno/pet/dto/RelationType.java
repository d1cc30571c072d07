/*
 * Defines four relation constants, OWNED, SHARED, LOST and SOCIAL, which getEntries exposes in
 * that order.
 */
package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum RelationType {
    OWNED,
    SHARED,
    LOST,
    SOCIAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RelationType> getEntries() {
        return $ENTRIES;
    }
}
