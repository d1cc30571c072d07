/*
 * Turns a two-letter region code into the pair of regional indicator characters that render as a
 * flag, and returns any other input unchanged.
 */
package countries;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CountryFlagKt {

    public static final String toFlagEmoji(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "<this>");
        // Only an input of exactly two UTF-16 chars is converted, so "USA" or "" comes back as
        // given.
        if (countryCode.length() != 2) {
            return countryCode;
        }
        String upperCase = countryCode.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Shifts 'A'..'Z' onto the regional indicator symbols that form a flag emoji
        int firstCodePoint = (Character.codePointAt(upperCase, 0) - 65) + 127462;
        int secondCodePoint = (Character.codePointAt(upperCase, 1) - 65) + 127462;
        // Both code points are computed before the check but used only if both chars pass
        // Character.isLetter; otherwise the original input comes back, not the upper-cased one.
        return (Character.isLetter(upperCase.charAt(0)) && Character.isLetter(upperCase.charAt(1))) ? new String(Character.toChars(firstCodePoint)) + new String(Character.toChars(secondCodePoint)) : countryCode;
    }
}
