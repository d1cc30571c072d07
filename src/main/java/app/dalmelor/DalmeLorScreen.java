/*
 * Besides values(), the constants are exposed as a Kotlin EnumEntries list built once at class
 * load, so getEntries returns the same instance on every call.
 */
package app.dalmelor;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Screens of the free battery replacement flow.
 */
public enum DalmeLorScreen {
    INFO,
    EDIT_ADDRESS,
    SUCCESS_SCREEN;

    private static final EnumEntries<DalmeLorScreen> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DalmeLorScreen> getEntries() {
        return ENTRIES;
    }
}
