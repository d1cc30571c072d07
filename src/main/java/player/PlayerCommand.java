/*
 * Lists the commands a player UI can receive. The entries list is built once from values() when
 * the class loads, so getEntries returns the same list in declaration order.
 */
package player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerCommand {
    SHOW_PAUSE, SHOW_PLAY, HIDE_INTERFACE, SHOW_INTERFACE, UPDATE_TIME_LEFT, UPDATE_PROGRESS, SHOW_LOADING_VIEW, HIDE_LOADING_VIEW, SHOW_REPLAY_BUTTON,
    HIDE_REPLAY_BUTTON, CLOSE_PLAYER, SHOW_ERROR, HIDE_ERROR, RELOAD, BACK_FROM_FULLSCREEN;

    private static final EnumEntries<PlayerCommand> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayerCommand> getEntries() {
        return entries;
    }
}
