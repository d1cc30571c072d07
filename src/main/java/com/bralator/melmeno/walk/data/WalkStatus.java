/*
 * Holds the two walk states and exposes them in declaration order through a cached Kotlin
 * enum-entries list.
 */
package com.bralator.melmeno.walk.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WalkStatus {
    ACTIVE,
    DONE;

    private static final EnumEntries<WalkStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WalkStatus> getEntries() {
        return ENTRIES;
    }
}
