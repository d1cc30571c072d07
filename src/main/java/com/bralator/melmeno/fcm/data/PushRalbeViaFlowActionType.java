package com.bralator.melmeno.fcm.data;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum PushRalbeViaFlowActionType {

    AMBER_ALERT,
    THANK_YOU;

    /**
     * Built once from values(), so the entries follow declaration order: AMBER_ALERT, then
     * THANK_YOU.
     */
    private static final a_2<PushRalbeViaFlowActionType>
            $ENTRIES = b_2.a(values());

    public static a_2<PushRalbeViaFlowActionType> getEntries() {
        return $ENTRIES;
    }
}
