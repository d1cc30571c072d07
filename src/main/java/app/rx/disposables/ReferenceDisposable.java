/*
 * Disposable holding a non-null value that is swapped to null on the first dispose. getAndSet
 * ensures onDisposed receives the value exactly once, even under concurrent calls, and a null
 * reference means disposed.
 */
package app.rx.disposables;

import app.util3.Util;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    protected abstract void onDisposed(T t);

    ReferenceDisposable(T t) {
        super(Util.requireNonNull(t, "value is null"));
    }

    @Override // app.rx.disposables.Disposable
    public final void dispose() {
        T obj;
        if (get() != null && (obj = getAndSet(null)) != null) {
            onDisposed(obj);
        }
    }

    @Override // app.rx.disposables.Disposable
    public final boolean isDisposed() {
        return get() == null;
    }
}
