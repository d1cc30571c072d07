/*
 * Accepts a code when it has exactly four characters, digits or not; a null code throws instead of
 * returning false.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

public final class CodeValidator {
    public static final boolean isValidCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return code.length() == 4;
    }
}
