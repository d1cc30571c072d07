/*
 * Enumerates the profile screen actions, from editing and follower lists to badges, pet profile
 * and password setup; getEntries returns a cached read-only list of all six.
 */
package com.bralator.melmeno.user_profile.main;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Profile event types
 */
@Keep
public enum ProfileEventType {
    EDIT_PROFILE,
    FOLLOWERS,
    FOLLOWING,
    SHOW_BADGES,
    SHOW_PET_PROFILE,
    SHOW_SET_PASSWORD;

    private static final EnumEntries<ProfileEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileEventType> getEntries() {
        return $ENTRIES;
    }
}
