package app.chat2;

public enum MessageDirection {
    /**
     * INCOME adds the sender prefix in TimestampFormatter for non-private conversations.
     */
    INCOME,
    SENT;

    private static final ly.a_2 $ENTRIES = ly.b_2.a(values());

    public static ly.a_2<MessageDirection> getEntries() {
        return $ENTRIES;
    }
}
