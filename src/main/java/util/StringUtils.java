package util;

/**
 * Text checks of the hashing helpers in this package.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
