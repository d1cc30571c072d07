package com.bralator.melmeno.new_features_intro;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum IntroType {
    VIDEO,
    BADGES;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final a_2<IntroType> ENTRIES = b_2.a(values());

    public static a_2<IntroType> getEntries() {
        return ENTRIES;
    }
}
