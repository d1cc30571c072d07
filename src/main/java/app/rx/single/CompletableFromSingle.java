/*
 * Adapts a MaybeSource into a Completable that drops the value: a success and a completion both
 * reach the downstream as onComplete, and an error passes through. Each subscription wraps the
 * downstream CompletableObserver in one SingleToCompletableObserver. That wrapper is also the
 * Disposable handed downstream, so downstream disposal reaches the upstream through it.
 */
package app.rx.single;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class CompletableFromSingle<T> extends Completable {
    final MaybeSource<T> source;

    public CompletableFromSingle(MaybeSource<T> source) {
        this.source = source;
    }

    @Override // io.reactivex.Completable
    protected void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new SingleToCompletableObserver<>(observer));
    }

    static final class SingleToCompletableObserver<T> implements MaybeObserver<T>, io.reactivex.disposables.Disposable {
        final CompletableObserver downstream;
        io.reactivex.disposables.Disposable upstream;

        SingleToCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override // io.reactivex.MaybeObserver
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // validate refuses a null or a second Disposable, so the downstream gets onSubscribe
            // once, and gets this wrapper rather than the raw upstream.
            if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.MaybeObserver
        public void onSuccess(T value) {
            // Upstream is swapped for DISPOSED before signalling, so later dispose() and isDisposed() calls act
            // on that marker.
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override // io.reactivex.MaybeObserver
        public void onError(Throwable e) {
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override // io.reactivex.MaybeObserver
        public void onComplete() {
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            // Before onSubscribe has run, upstream is still null, so this is only meaningful after
            // subscription.
            return this.upstream.isDisposed();
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // Disposes the real upstream first, then stores DISPOSED so a later isDisposed reports
            // true without touching the upstream again.
            this.upstream.dispose();
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
        }
    }
}
