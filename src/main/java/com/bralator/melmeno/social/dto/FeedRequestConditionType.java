package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

/**
 * This specifies the filters for the feed
 */
@Keep
public enum FeedRequestConditionType {
    /**
     * Constant names must stay as written, since they are what JSON values are matched against.
     */
    HASH_TAG;

    /**
     * Built once from values(), so callers don't pay for a fresh array copy on each call.
     */
    private static final a_2<FeedRequestConditionType> entries = b_2.a(values());

    public static a_2<FeedRequestConditionType> getEntries() {
        return entries;
    }
}
