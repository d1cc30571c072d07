/*
 * Immutable holder for three coroutine dispatchers, one each for computation, IO and UI work, and
 * each is rejected at construction if null. Instances compare by value: equals, hashCode and
 * toString all use the three fields, so two holders built from the same dispatchers are equal. The
 * UI dispatcher is reachable only through getUi, while computation and IO also have call-style
 * aliases.
 */
package app.core2;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchers {
    private final CoroutineDispatcher computation;
    private final CoroutineDispatcher io;
    private final CoroutineDispatcher ui;

    /**
     * All three dispatchers are passed to kotlin.jvm.internal.Intrinsics.g with their names before any of them is stored.
     */
    public CoroutineDispatchers(CoroutineDispatcher computation, CoroutineDispatcher io, CoroutineDispatcher ui) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(computation, "computation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(io, "io");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ui, "ui");
        this.computation = computation;
        this.io = io;
        this.ui = ui;
    }

    public final CoroutineDispatcher getComputation() {
        return this.computation;
    }

    public final CoroutineDispatcher getIo() {
        return this.io;
    }

    public final CoroutineDispatcher getUi() {
        return this.ui;
    }

    /** Kotlin callers that name the dispatchers as calls (computation(), io()) get the same ones. */
    public final CoroutineDispatcher computation() {
        return this.computation;
    }

    public final CoroutineDispatcher io() {
        return this.io;
    }

    /**
     * Compares all three fields with kotlin.jvm.internal.Intrinsics.b, the same fields hashCode combines.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut before the field-by-field comparison.
        if (this == other) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null.
        if (!(other instanceof CoroutineDispatchers)) {
            return false;
        }
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.computation, coroutineDispatchers.computation)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.io, coroutineDispatchers.io)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ui, coroutineDispatchers.ui)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because all fields are non-null, the hash needs no null checks. With field hashes 1, 2
        // and 3 it is (1*31 + 2)*31 + 3 = 1026; large values wrap around in int arithmetic.
        return (((this.computation.hashCode() * 31) + this.io.hashCode()) * 31) + this.ui.hashCode();
    }

    @Override
    public String toString() {
        return "CoroutineDispatchers(computation=" + this.computation + ", io=" + this.io + ", ui=" + this.ui + ")";
    }
}
