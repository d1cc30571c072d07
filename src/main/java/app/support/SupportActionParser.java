/*
 * Turns a name into a SupportAction by exact, case-sensitive valueOf matching: "BUY_PRO" gives
 * BUY_PRO, while "buy_pro" or any unknown text falls back to NONE.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class SupportActionParser {
    public static final SupportAction parse(String name) {
        // A null name is rejected with an exception before any parsing.
        Intrinsics.checkNotNullParameter(name, "name");
        try {
            return SupportAction.valueOf(name);
        } catch (IllegalArgumentException e) {
            return SupportAction.NONE;
        }
    }
}
