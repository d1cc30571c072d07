/*
 * Lists three preferred-stay options, each carrying an Android string resource id returned by
 * getNameResId.
 */
package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import com.bralator.melmeno.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PreferredStay {
    HOME(R.string.STAY_HOME),
    MIXED(R.string.STAY_MIXED),
    OUTSIDE(R.string.STAY_OUTSIDE);

    private final int nameResId;
    /**
     * Built once from values(), so getEntries hands out the same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    PreferredStay(int nameResId) {
        this.nameResId = nameResId;
    }

    public static EnumEntries<PreferredStay> getEntries() {
        return $ENTRIES;
    }

    public final int getNameResId() {
        return this.nameResId;
    }
}
