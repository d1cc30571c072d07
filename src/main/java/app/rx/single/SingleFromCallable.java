/*
 * Wraps a Callable as a Maybe that runs it on each subscription. A non-null result is emitted with
 * onSuccess, a null result completes empty, and a thrown exception becomes onError.
 */
package app.rx.single;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class SingleFromCallable<T> extends Maybe<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override // io.reactivex.Maybe
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        io.reactivex.disposables.Disposable d = io.reactivex.disposables.Disposables.empty();
        observer.onSubscribe(d);
        // The observer may dispose from inside onSubscribe, in which case the callable never runs.
        if (!d.isDisposed()) {
            T value;
            try {
                value = this.callable.call();
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                // If disposed during the call, the error goes to io.reactivex.plugins.RxJavaPlugins.s instead of the observer.
                if (!d.isDisposed()) {
                    observer.onError(e);
                } else {
                    io.reactivex.plugins.RxJavaPlugins.onError(e);
                }
                return;
            }
            if (!d.isDisposed()) {
                if (value == null) {
                    observer.onComplete();
                } else {
                    observer.onSuccess(value);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public T call() throws Exception {
        return this.callable.call();
    }
}
