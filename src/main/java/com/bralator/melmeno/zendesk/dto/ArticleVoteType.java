/*
 * Two-valued vote choice, YES or NO, kept by @Keep and exposing its constants as a Kotlin
 * EnumEntries list.
 */
package com.bralator.melmeno.zendesk.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ArticleVoteType {
    YES, NO;

    public static EnumEntries<ArticleVoteType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ArticleVoteType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
