package com.bralator.melmeno.user_profile.user_badges.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * ENUM groups list item types shown, it contains 3 types: NO_BADGE_BANNER, SECTION_TITLE and BADGE
 */
@Keep
public enum BadgeListItemType {
    NO_BADGE_BANNER,
    SECTION_TITLE,
    BADGE;

    /**
     * Lists the constants in declaration order, so moving one changes its ordinal and its place in
     * any iteration.
     */
    private static final EnumEntries<BadgeListItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BadgeListItemType> getEntries() {
        return $ENTRIES;
    }
}
