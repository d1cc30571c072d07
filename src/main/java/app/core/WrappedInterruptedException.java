/*
 * An InterruptedIOException that carries another throwable and its message, so it passes through
 * IOException handling. ErrorMappingKt unwraps it.
 */
package app.core;

import java.io.InterruptedIOException;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedInterruptedException extends InterruptedIOException {
    private final Throwable cause;

    public WrappedInterruptedException(Throwable wrapped) {
        super(wrapped.getMessage());
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        // The wrapped throwable is kept in its own field and is not given to the superclass. Read
        // it with getWrapped, because getCause does not return it.
        this.cause = wrapped;
    }

    public final Throwable getWrapped() {
        return this.cause;
    }
}
