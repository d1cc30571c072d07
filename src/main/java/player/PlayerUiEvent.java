/*
 * Lists the user interactions a player UI can report, from button clicks to seeking and fullscreen
 * toggles. getEntries returns one list built when the class loads, in declaration order.
 */
package player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerUiEvent {
    PLAY_PAUSE_BUTTON_CLICKED, MUTE_UNMUTE_BUTTON_CLICKED, CONTAINER_CLICKED, SEEKING_START, SEEKING_STOP, PROGRESS_CHANGE_BY_USER,
    FULLSCREEN_OPEN_CLICKED, FULLSCREEN_CLOSED_CLICKED, INTERFACE_ANIMATION_END, REPLAY_CLICKED, ERROR_REFRESH_CLICKED;

    private static final EnumEntries<PlayerUiEvent> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayerUiEvent> getEntries() {
        return entries;
    }
}
