/*
 * Lists the eight kinds of social activity a push can carry; @Keep stops code shrinking from
 * removing or renaming the constants.
 */
package com.bralator.melmeno.fcm.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PushSocialActionType {
    POST_LIKED,
    COMMENT_LIKED,
    POST_COMMENTED,
    MENTION_POST_USER,
    MENTION_POST_PET,
    MENTION_COMMENT_USER,
    MENTION_COMMENT_PET,
    NEW_FOLLOWER;

    /**
     * Built once from values(), so getEntries returns the same read-only list in declaration
     * order.
     */
    private static final EnumEntries<PushSocialActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PushSocialActionType> getEntries() {
        return $ENTRIES;
    }
}
