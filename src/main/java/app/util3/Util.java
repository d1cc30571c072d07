/*
 * Static helpers for comparison, null-safe equality and argument checks, plus a BiPredicate that
 * compares through equal.
 */
package app.util3;

public final class Util {
    static final io.reactivex.functions.BiPredicate<Object, Object> IDENTITY = new Identity();

    public static int compareInts(int a, int b) {
        // Comparing instead of subtracting avoids overflow: compareInts(Integer.MIN_VALUE, 1)
        // returns -1, while MIN_VALUE - 1 would wrap to a positive number.
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int requirePositive(int value, String name) {
        if (value > 0) {
            return value;
        }
        // Zero fails too: requirePositive(0, "count") throws with the message "count > 0 required
        // but it was 0".
        throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object != null) {
            return object;
        }
        throw new NullPointerException(message);
    }

    static final class Identity implements io.reactivex.functions.BiPredicate<Object, Object> {
        @Override
        public boolean test(Object a, Object b) {
            return equal(a, b);
        }
    }
}
