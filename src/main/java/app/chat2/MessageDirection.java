/*
 * Tells whether a chat message was received (INCOME) or sent, with Kotlin's cached entries list.
 */
package app.chat2;

public enum MessageDirection {
    INCOME,
    SENT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MessageDirection> getEntries() {
        return $ENTRIES;
    }
}
