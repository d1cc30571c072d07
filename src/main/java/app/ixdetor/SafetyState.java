/*
 * Two safety answers; entries is built once from values() and keeps declaration order.
 */
package app.ixdetor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SafetyState {
    SAFE,
    NOT_SAFE;

    private static final EnumEntries<SafetyState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SafetyState> getEntries() {
        return entries;
    }
}
