/*
 * Factory methods for disposables: one wraps a runnable, one returns a fresh no-op, and one
 * returns a shared instance that is already disposed.
 */
package app.rx.disposables;

import io.reactivex.internal.functions.Functions;
import app.util3.Util;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class Disposables {
    public static Disposable fromRunnable(Runnable runnable) {
        // A null runnable fails here rather than later, at disposal time.
        Util.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable empty() {
        // A new disposable each call, not yet disposed.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }
}
