/*
 * Lists the three values, PENDING, DONE and ERROR, that VideoDto's status member takes, with
 * ENTRIES caching them for Kotlin's entries API.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum VideoProcessingStatus {
    PENDING,
    DONE,
    ERROR;

    private static final EnumEntries<VideoProcessingStatus> ENTRIES = EnumEntriesKt.enumEntries(VideoProcessingStatus.values());

    public static EnumEntries<VideoProcessingStatus> getEntries() {
        return ENTRIES;
    }
}
