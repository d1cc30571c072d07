/*
 * Attaches a suppressed throwable through reflection, so the call compiles without addSuppressed
 * and does nothing where the method is missing or the call throws.
 */
package util.exception;

import java.lang.reflect.Method;

public final class ThrowableUtil {
    public static void addSuppressedSafely(Throwable throwable, Throwable suppressedThrowable) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(throwable, suppressedThrowable);
        } catch (Exception ignored) {

        }
    }
}
