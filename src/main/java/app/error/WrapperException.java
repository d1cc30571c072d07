/*
 * Unchecked exception wrapping a cause; a null cause is rejected after super runs.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class WrapperException extends RuntimeException {
    public WrapperException(Throwable cause) {
        super(cause);

        Intrinsics.checkNotNullParameter(cause, "cause");
    }
}
