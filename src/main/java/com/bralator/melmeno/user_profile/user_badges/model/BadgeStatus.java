/*
 * Lists the three states a badge can be in, new, completed and ongoing, each declared with a
 * lowercase string; getEntries returns a cached read-only list of them.
 */
package com.bralator.melmeno.user_profile.user_badges.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * ENUM defining status of the Badge: NEW, COMPLETED and ONGOING
 */
@Keep
public enum BadgeStatus {
    NEW("new"),
    COMPLETED("completed"),
    ONGOING("ongoing");

    private static final EnumEntries<BadgeStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private BadgeStatus(String value) {
    }

    public static EnumEntries<BadgeStatus> getEntries() {
        return $ENTRIES;
    }
}
