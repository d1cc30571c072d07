/*
 * Lists the kinds of event a social push can report. Under Moshi's standard enum handling, JSON
 * strings must match these constant names exactly, so renaming a constant changes which input
 * parses.
 */
package com.bralator.melmeno.notification.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SocialPushContentAction {
    POST_LIKED,
    COMMENT_LIKED,
    POST_COMMENTED,
    SOMEONE_ALSO_COMMENTED_POST,
    NEW_FOLLOWER,
    AMBER_ALERT,
    THANK_YOU,
    MENTION_POST_USER,
    MENTION_POST_PET,
    MENTION_COMMENT_USER,
    MENTION_COMMENT_PET;

    private static final EnumEntries<SocialPushContentAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocialPushContentAction> getEntries() {
        return $ENTRIES;
    }
}
