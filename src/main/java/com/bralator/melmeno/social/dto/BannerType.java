/*
 * Declares two constants, kept from shrinking by @Keep, and exposes them through an EnumEntries
 * list built once from values().
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BannerType {
    GENERAL,
    NAMEPLATE;

    private static final EnumEntries<BannerType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BannerType> getEntries() {
        return ENTRIES;
    }
}
