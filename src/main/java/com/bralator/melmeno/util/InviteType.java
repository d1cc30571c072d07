/*
 * Holds the two invite kinds and exposes them in declaration order through a cached Kotlin
 * enum-entries list.
 */
package com.bralator.melmeno.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InviteType {
    GUARDIAN_INVITE,
    PARENT_INVITE;

    private static final EnumEntries<InviteType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InviteType> getEntries() {
        return ENTRIES;
    }
}
