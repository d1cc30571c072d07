/*
 * Two-value enum for the fullscreen state, with ENTRIES caching the constants in declaration
 * order, built once from values().
 */
package app.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FullscreenMode {
    FULLSCREEN_ON,
    FULLSCREEN_OFF;
    private static final EnumEntries<FullscreenMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FullscreenMode> getEntries() {
        return ENTRIES;
    }
}
