/*
 * Enum of four authentication types, EMAIL, FACEBOOK, GOOGLE and APPLE; getEntries returns them as
 * an EnumEntries list built once from values().
 */
package com.bralator.melmeno.auth.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AuthenticationType {
    EMAIL,
    FACEBOOK,
    GOOGLE,
    APPLE;
    
    private static final EnumEntries<AuthenticationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    public static EnumEntries<AuthenticationType> getEntries() {
        return $ENTRIES;
    }
}
