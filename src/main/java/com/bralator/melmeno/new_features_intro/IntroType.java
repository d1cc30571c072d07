/*
 * Defines two intro kinds, VIDEO and BADGES, and caches their Kotlin EnumEntries list once so
 * getEntries returns it.
 */
package com.bralator.melmeno.new_features_intro;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum IntroType {
    VIDEO,
    BADGES;

    private static final EnumEntries<IntroType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IntroType> getEntries() {
        return ENTRIES;
    }
}
