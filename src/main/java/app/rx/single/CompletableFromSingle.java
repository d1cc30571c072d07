package app.rx.single;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/**
 * Ignores the success value, so both success and empty completion complete downstream.
 */
public final class CompletableFromSingle<T> extends Completable {
    final MaybeSource<T> source;

    public CompletableFromSingle(MaybeSource<T> source) {
        this.source = source;
    }

    @Override // io.reactivex.Completable
    protected void r(CompletableObserver observer) {
        this.source.a(new SingleToCompletableObserver<>(observer));
    }

    static final class SingleToCompletableObserver<T> implements MaybeObserver<T>, io.reactivex.disposables.Disposable {
        final CompletableObserver downstream;
        io.reactivex.disposables.Disposable upstream;

        SingleToCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override // io.reactivex.MaybeObserver
        public void b(io.reactivex.disposables.Disposable d) {
            if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.b(this);
            }
        }

        @Override // io.reactivex.MaybeObserver
        public void h(T value) {
            // Upstream is swapped for DISPOSED before signalling, so later d() and j() calls act
            // on that marker.
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            this.downstream.a();
        }

        @Override // io.reactivex.MaybeObserver
        public void onError(Throwable e) {
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override // io.reactivex.MaybeObserver
        public void a() {
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            // Empty completion maps to downstream completion, the same as a value.
            this.downstream.a();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean j() {
            return this.upstream.isDisposed();
        }

        @Override // io.reactivex.disposables.Disposable
        public void d() {
            // The real subscription is disposed first, then replaced by the marker.
            this.upstream.dispose();
            this.upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
        }
    }
}
