/*
 * Lists four request states and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package requeststate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestState {
    IDLE,
    SUCCESS,
    ERROR,
    IN_PROGRESS;

    private static final EnumEntries<RequestState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RequestState> getEntries() {
        return $ENTRIES;
    }
}
