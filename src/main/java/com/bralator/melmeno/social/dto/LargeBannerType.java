package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum LargeBannerType {
    WELCOME_FEED;

    /**
     * Computed once at class initialization and shared by every getEntries caller.
     */
    private static final a_2<LargeBannerType> $ENTRIES = b_2.a(values());

    public static a_2<LargeBannerType> getEntries() {
        return $ENTRIES;
    }
}
