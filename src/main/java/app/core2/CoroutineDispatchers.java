package app.core2;

import bz.e0_2;

public final class CoroutineDispatchers {
    private final e0_2 computation;
    private final e0_2 io;
    private final e0_2 ui;

    /**
     * All three dispatchers are passed to sy.l_2.g with their names before any of them is stored.
     */
    public CoroutineDispatchers(e0_2 computation, e0_2 io, e0_2 ui) {
        sy.l_2.g(computation, "computation");
        sy.l_2.g(io, "io");
        sy.l_2.g(ui, "ui");
        this.computation = computation;
        this.io = io;
        this.ui = ui;
    }

    public final e0_2 getComputation() {
        return this.computation;
    }

    public final e0_2 getIo() {
        return this.io;
    }

    public final e0_2 getUi() {
        return this.ui;
    }

    /**
     * Compares all three fields with sy.l_2.b, the same fields hashCode combines.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoroutineDispatchers)) {
            return false;
        }
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) other;
        if (!sy.l_2.b(this.computation, coroutineDispatchers.computation)) {
            return false;
        }
        if (!sy.l_2.b(this.io, coroutineDispatchers.io)) {
            return false;
        }
        if (!sy.l_2.b(this.ui, coroutineDispatchers.ui)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((computation*31)+io)*31+ui; e.g. hashes 1, 2 and 3 give 1026.
        return (((this.computation.hashCode() * 31) + this.io.hashCode()) * 31) + this.ui.hashCode();
    }

    @Override
    public String toString() {
        // Lists each dispatcher's own toString in field order.
        return "CoroutineDispatchers(computation=" + this.computation + ", io=" + this.io + ", ui=" + this.ui + ")";
    }
}
