/*
 * Returns one line of a multi-line text by zero-based index, splitting on newline characters.
 */
package app.nameplate3;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringLinesKt {
    // A line holding only "--" counts as empty
    private static final String lineOrEmpty(final int index, String text) {
        // A limit of 0 keeps every part, including empty ones, so "a\n--" at index 1 gives "--"
        // and then "". An index past the last line throws from get.
        String str = StringsKt.split(text, new String[]{"\n"}, false, 0).get(index);
        return Intrinsics.areEqual(str, "--") ? "" : str;
    }

    @NonNull
    public static final String getLine(final int index, final String text) {
        return lineOrEmpty(index, text);
    }
}
