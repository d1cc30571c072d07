/*
 * Unchecked exception whose cause is the given IOException. ErrorMappingKt uses it to wrap IO
 * failures.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class IoWrapperException extends RuntimeException {
    public IoWrapperException(IOException cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(cause, "cause");
    }
}
