/*
 * Two click states, with Kotlin's cached entries list returned by getEntries.
 */
package app.chat2;

public enum ClickState {
    IDLE,
    CLICKED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ClickState> getEntries() {
        return $ENTRIES;
    }
}
