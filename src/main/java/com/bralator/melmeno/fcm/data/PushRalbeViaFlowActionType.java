/*
 * Enum of two action types kept intact by @Keep, exposing its constants through a cached
 * EnumEntries list built once from values().
 */
package com.bralator.melmeno.fcm.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PushRalbeViaFlowActionType {

    AMBER_ALERT,
    THANK_YOU;

    private static final EnumEntries<PushRalbeViaFlowActionType>
            $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PushRalbeViaFlowActionType> getEntries() {
        return $ENTRIES;
    }
}
