package com.bralator.melmeno.invites.data;

import androidx.annotation.Keep;

import removeDocumentAt.EnumEntries;
import removeDocumentAt.EnumEntriesKt;

@Keep
public enum TooltipType {
    NO_TOOLTIP,
    NORMAL,
    STOP_REMINDING;

    /**
     * Built once from values(), so getEntries returns this same list on every call.
     */
    private static final EnumEntries<TooltipType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TooltipType> getEntries() {
        return entries;
    }
}
