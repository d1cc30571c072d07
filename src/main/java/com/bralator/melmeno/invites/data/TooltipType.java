/*
 * Three tooltip states in declared order; the entries list is built once from values() at class
 * initialization and shared by every getEntries call.
 */
package com.bralator.melmeno.invites.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TooltipType {
    NO_TOOLTIP,
    NORMAL,
    STOP_REMINDING;

    private static final EnumEntries<TooltipType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TooltipType> getEntries() {
        return entries;
    }
}
