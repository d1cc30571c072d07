package app.chat2;

public enum ClickState {
    IDLE,
    CLICKED;

    /**
     * Built once at class load from values(), in declaration order; getEntries returns this same
     * object.
     */
    private static final ly.a_2 $ENTRIES = ly.b_2.a(values());

    public static ly.a_2<ClickState> getEntries() {
        return $ENTRIES;
    }
}
