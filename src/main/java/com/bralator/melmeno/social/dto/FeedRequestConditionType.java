/*
 * Enumerates the feed filter kinds, here only HASH_TAG, and exposes them through an EnumEntries
 * list built once from values().
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This specifies the filters for the feed
 */
@Keep
public enum FeedRequestConditionType {
    HASH_TAG;

    private static final EnumEntries<FeedRequestConditionType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FeedRequestConditionType> getEntries() {
        return entries;
    }
}
