package cart.model;

import ly.a_2;
import ly.b_2;

public enum ResultKind {
    ITEM,
    SUGGESTIONS;

    /**
     * Built once from values() at class load; getEntries returns this shared instance.
     */
    private static final a_2<ResultKind> $ENTRIES = b_2.a(values());

    public static a_2<ResultKind> getEntries() {
        return $ENTRIES;
    }
}
