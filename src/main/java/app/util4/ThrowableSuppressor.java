/*
 * Attaches one exception to another as suppressed through Throwable's addSuppressed, which the
 * nested holder class looks up by reflection once. The class also hands out Random instances. When
 * no matching method is found, addSuppressed does nothing, and any failure of the reflective call
 * is rethrown unchecked.
 */
package app.util4;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
    // Throwable's addSuppressed/getSuppressed looked up reflectively; null when not available.
    private static final class SuppressedMethods {
        public static final Method addSuppressedMethod;
        public static final SuppressedMethods INSTANCE = new SuppressedMethods();
        public static final Method getSuppressedMethod;

        private SuppressedMethods() {
        }

        static {
            Method addSuppressedMethodVal;
            // getMethods lists only public methods, inherited ones included; both searches scan
            // this one array.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    addSuppressedMethodVal = null;
                    break;
                }
                Method method = methods[i];
                boolean matches = false;
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // single returns the sole parameter type of a one-parameter method; a name
                    // match counts only when that type is Throwable itself.
                    if (Intrinsics.areEqual(ArraysKt.single(parameterTypes), Throwable.class)) {
                        matches = true;
                    }
                }
                if (matches) {
                    addSuppressedMethodVal = method;
                    break;
                }
                i++;
            }
            addSuppressedMethod = addSuppressedMethodVal;
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    // The variable from the first search is reused here and from this point holds
                    // the getSuppressed result.
                    addSuppressedMethodVal = null;
                    break;
                }
                Method candidate = methods[i2];
                // getSuppressed is matched by name alone, taking the first one found.
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    addSuppressedMethodVal = candidate;
                    break;
                }
                i2++;
            }
            getSuppressedMethod = addSuppressedMethodVal;
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                // Performs cause.addSuppressed(exception); when the lookup found nothing, the call
                // is simply left out.
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            // Rethrows whatever was caught, including the null-check failures above and the
            // reflective call's own exceptions, without further wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates a new kotlin.random.FallbackThreadLocalRandom on every call.
     */
    public kotlin.random.Random newRandom() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
