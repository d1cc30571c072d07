/*
 * Declares seven constants, kept from shrinking by @Keep, and exposes them through an EnumEntries
 * list built once from values().
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AppReviewAction {
    VIEW,
    HAPPY,
    UNHAPPY,
    HAPPY_RATE,
    HAPPY_CLOSE,
    UNHAPPY_SUPPORT,
    UNHAPPY_CLOSE;

    private static final EnumEntries<AppReviewAction> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppReviewAction> getEntries() {
        return ENTRIES;
    }
}
