/*
 * anyNotEmpty returns true when at least one string is non-null and non-empty.
 */
package app.util;

public final class StringUtils {
    public static final boolean anyNotEmpty(String a, String b) {
        boolean aEmpty = a == null || a.length() == 0;
        boolean bEmpty = b == null || b.length() == 0;
        return !aEmpty || !bEmpty;
    }
}
