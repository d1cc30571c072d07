package app.support;

import ly.a_2;
import ly.b_2;

/**
 * There is only one constant, so valueOf accepts only "COUNT".
 */
public enum CountMode {
    COUNT;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<CountMode> getEntries() {
        return $ENTRIES;
    }
}
