/*
 * Lists the banner kinds, of which WELCOME_FEED is the only one. $ENTRIES wraps values() once when
 * the class loads, and getEntries returns it.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LargeBannerType {
    WELCOME_FEED;

    private static final EnumEntries<LargeBannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LargeBannerType> getEntries() {
        return $ENTRIES;
    }
}
