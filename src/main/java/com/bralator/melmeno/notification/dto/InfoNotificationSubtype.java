/*
 * The kinds of info notification. InfoNotificationDtoJsonAdapter matches subtype against these
 * constant names, so renaming or removing a constant makes JSON that carries the old name fail to
 * parse.
 */
package com.bralator.melmeno.notification.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InfoNotificationSubtype {
    BADGE_GUARDIAN_OWNER,
    INTRODUCTION_GUARDIAN,
    INTRODUCTION_LOCAL_FEED,
    BADGE,
    INTRODUCTION_BADGE,
    PENDING_INVITE,
    PREMIUM_OFFER,
    INTRODUCTION_WALK,
    INTRODUCTION_DIRECT_MESSAGING,
    INTRODUCTION_MAP_UPDATE;

    private static final EnumEntries<InfoNotificationSubtype> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InfoNotificationSubtype> getEntries() {
        return ENTRIES;
    }
}
