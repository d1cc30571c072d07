/*
 * Enum with the single constant VIDEO; getEntries returns the constants as an EnumEntries list
 * built once from values().
 */
package com.bralator.melmeno.analytics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LogEventType {
    VIDEO;
    
    private static final EnumEntries<LogEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    public static EnumEntries<LogEventType> getEntries() {
        return $ENTRIES;
    }
}
