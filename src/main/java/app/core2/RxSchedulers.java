/*
 * Immutable value class holding three RxJava schedulers labelled computation, io and ui, with
 * value-based equals, hashCode and toString. Only the io scheduler has a getter. The constructor
 * rejects nulls, which lets hashCode call each field without a null check.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class RxSchedulers {
    private final Scheduler computationScheduler;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public RxSchedulers(Scheduler computation, Scheduler io, Scheduler ui) {

        // Each check throws before any field is assigned, so no instance exists with a null
        // scheduler.
        Intrinsics.checkNotNullParameter(computation, "computation");
        Intrinsics.checkNotNullParameter(io, "io");
        Intrinsics.checkNotNullParameter(ui, "ui");

        computationScheduler = computation;
        ioScheduler = io;
        uiScheduler = ui;

    }

    public final Scheduler getIo() {
        return ioScheduler;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RxSchedulers)) {
            return false;
        }
        RxSchedulers rxSchedulers = (RxSchedulers) obj;

        if (!Intrinsics.areEqual(computationScheduler, rxSchedulers.computationScheduler)) {
            return false;
        }
        if (!Intrinsics.areEqual(ioScheduler, rxSchedulers.ioScheduler)) {
            return false;
        }
        if (!Intrinsics.areEqual(uiScheduler, rxSchedulers.uiScheduler)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix of the three hashes, consistent with equals comparing the
        // same three fields.
        return (((computationScheduler.hashCode() * 31) + ioScheduler.hashCode()) * 31) + uiScheduler.hashCode();
    }

    @Override
    public String toString() {
        return "RxSchedulers(computation=" + computationScheduler + ", io=" + ioScheduler + ", ui=" + uiScheduler + ")";
    }
}
