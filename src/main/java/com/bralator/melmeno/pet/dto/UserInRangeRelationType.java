package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum UserInRangeRelationType {
    OWNER,
    GUARDIAN;

    /**
     * This is built once from values(), so entries follow declaration order.
     */
    private static final a_2<UserInRangeRelationType> ENTRIES = b_2.a(values());

    public static a_2<UserInRangeRelationType> getEntries() {
        return ENTRIES;
    }
}
