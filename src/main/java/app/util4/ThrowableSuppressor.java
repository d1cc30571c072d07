package app.util4;

import ey.i_2;

import java.lang.reflect.Method;

import sy.l_2;

/**
 * Calls Throwable's addSuppressed through reflection, so it works even when the method cannot be
 * found.
 */
public class ThrowableSuppressor {
    // Throwable's addSuppressed/getSuppressed looked up reflectively; null when not available.
    private static final class SuppressedMethods {
        public static final Method addSuppressedMethod;
        public static final SuppressedMethods INSTANCE = new SuppressedMethods();
        public static final Method getSuppressedMethod;

        private SuppressedMethods() {
        }

        static {
            // Takes the first public method named addSuppressed whose parameter types pass the
            // check against Throwable.class, or null if none does.
            Method addSuppressedMethodVal;
            Method[] methods = Throwable.class.getMethods();
            l_2.d(methods);
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    addSuppressedMethodVal = null;
                    break;
                }
                Method method = methods[i];
                boolean matches = false;
                if (l_2.b(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    l_2.f(parameterTypes, "getParameterTypes(...)");
                    if (l_2.b(i_2.B(parameterTypes), Throwable.class)) {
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
            // The same temporary is reused here. It is reset to null when no method matches.
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    addSuppressedMethodVal = null;
                    break;
                }
                Method candidate = methods[i2];
                // Matches getSuppressed by name only and takes the first match.
                if (l_2.b(candidate.getName(), "getSuppressed")) {
                    addSuppressedMethodVal = candidate;
                    break;
                }
                i2++;
            }
            getSuppressedMethod = addSuppressedMethodVal;
        }
    }

    /**
     * Does nothing when addSuppressed was not found. Any failure, including exceptions thrown
     * through invoke, is rethrown unchecked.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            l_2.g(cause, "cause");
            l_2.g(exception, "exception");
            Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates a new vy.b_2 on every call.
     */
    public vy.c_2 newRandom() {
        return new vy.b_2();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
