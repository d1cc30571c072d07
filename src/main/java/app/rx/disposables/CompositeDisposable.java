/*
 * Holds a set of disposables that are disposed together, and guards it with double-checked locking
 * on the volatile disposed flag. add, remove and delete touch the set only under the lock and only
 * while the container is not disposed. Once dispose sets the flag, the set is detached and its
 * entries are disposed outside the lock. Any later add disposes its argument at once instead of
 * storing it. The set is created lazily on the first add.
 */
package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;
import exceptions.ErrorHandler;

import app.util3.Util;

import io.reactivex.internal.disposables.DisposableContainer;

import java.util.ArrayList;

import utilities.DisposableSet;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    DisposableSet<Disposable> disposables;
    volatile boolean disposed;

    @Override // io.reactivex.internal.disposables.DisposableContainer
    public boolean remove(Disposable disposable) {
        Util.requireNonNull(disposable, "disposables is null");
        if (!this.disposed) {
            synchronized (this) {
                // The flag is checked again inside the lock because dispose may have run between
                // the unsynchronized read and acquiring the monitor.
                if (!this.disposed) {
                    DisposableSet<Disposable> disposableSet = this.disposables;
                    // A null set means nothing was ever added, so removal fails.
                    if (disposableSet != null && disposableSet.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override // io.reactivex.internal.disposables.DisposableContainer
    public boolean delete(Disposable disposable) {
        // Only a disposable that was actually removed from this container gets disposed. One that
        // was never added, or a call made after disposal, returns false and leaves the argument
        // untouched.
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override // io.reactivex.internal.disposables.DisposableContainer
    public boolean add(Disposable disposable) {
        Util.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableSet<Disposable> disposableSet = this.disposables;
                    if (disposableSet == null) {
                        disposableSet = new DisposableSet<>();
                        this.disposables = disposableSet;
                    }
                    disposableSet.add(disposable);
                    return true;
                }
            }
        }
        // Reached when this container is already disposed, so the argument is released at once and
        // the caller sees false.
        disposable.dispose();
        return false;
    }

    @Override // app.rx.disposables.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        DisposableSet<Disposable> disposableSet;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            disposableSet = this.disposables;
            // The field is cleared inside the lock, and the entries are disposed after the lock is
            // released, so their dispose callbacks do not run while this monitor is held.
            this.disposables = null;
        }
        disposeAll(disposableSet);
    }

    // Disposes every entry, collecting failures and rethrowing them once all entries were handled.
    void disposeAll(DisposableSet<Disposable> disposableSet) {
        if (disposableSet == null) {
            return;
        }
        Object[] array = disposableSet.toArray();
        ArrayList arrayList = null;
        for (Object obj : array) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    ErrorHandler.onError(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList == null) {
            return;
        }
        if (arrayList.size() == 1) {
            throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
        }
        throw new CompositeException(arrayList);
    }

    @Override // app.rx.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
