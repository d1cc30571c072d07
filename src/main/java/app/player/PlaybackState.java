/*
 * Seven player states, with ENTRIES built once from values() in declaration order, so getEntries()
 * allocates nothing per call.
 */
package app.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackState {
    DEFAULT,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    STOPPED,
    ERROR;
    private static final EnumEntries<PlaybackState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaybackState> getEntries() {
        return ENTRIES;
    }
}
