/*
 * Two contact kinds; the entries list is built once from values() when the class initializes, and
 * getEntries returns that list.
 */
package com.bralator.melmeno.invites.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ContactType {
    MELMENO,
    LOCAL;

    private static final EnumEntries<ContactType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContactType> getEntries() {
        return entries;
    }
}
