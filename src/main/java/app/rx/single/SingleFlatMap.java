/*
 * Maps the one value of a MaybeSource to a SingleSource and relays that inner Single's outcome as
 * its own. FlatMapMainObserver subscribes to the Maybe and, being an AtomicReference, holds the
 * current Disposable: first the Maybe's, then the inner Single's once the inner observer's
 * onSubscribe runs. Disposing the main observer therefore cancels whichever stage is running. An
 * empty Maybe ends in NoSuchElementException, and errors from the Maybe, the mapper or the inner
 * Single all go to the same downstream.
 */
package app.rx.single;

import io.reactivex.functions.Function;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleFlatMap<T, R> extends Single<R> {
    final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    final MaybeSource<T> source;

    public SingleFlatMap(MaybeSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override // io.reactivex.Single
    protected void subscribeActual(SingleObserver<? super R> observer) {
        this.source.subscribe(new FlatMapMainObserver<>(observer, this.mapper));
    }

    static final class FlatMapInnerObserver<R> implements SingleObserver<R> {
        /**
         * The main observer itself is passed in as parent, so the inner subscription is stored in
         * the same reference that the main observer's dispose() and isDisposed() act on.
         */
        final AtomicReference<io.reactivex.disposables.Disposable> parent;
        final SingleObserver<? super R> downstream;

        FlatMapInnerObserver(AtomicReference<io.reactivex.disposables.Disposable> parent, SingleObserver<? super R> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // replace stores the inner Disposable without disposing the Maybe's, which has already
            // signalled; if the slot already holds DISPOSED, the new Disposable is disposed at
            // once instead.
            io.reactivex.internal.disposables.DisposableHelper.replace(this.parent, d);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(R value) {
            this.downstream.onSuccess(value);
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    static final class FlatMapMainObserver<T, R> extends AtomicReference<io.reactivex.disposables.Disposable> implements MaybeObserver<T>, io.reactivex.disposables.Disposable {
        private static final long serialVersionUID = 4827726964688405508L;
        final SingleObserver<? super R> downstream;
        final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        FlatMapMainObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override // io.reactivex.MaybeObserver
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // setOnce accepts only the first Disposable, so onSubscribe reaches the downstream
            // once.
            if (io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.MaybeObserver
        public void onSuccess(T value) {
            SingleSource<? extends R> next;
            try {
                // A mapper that throws or returns null fails the chain through onError, so the
                // downstream never receives a null source; throwIfFatal lets fatal JVM errors
                // escape instead.
                next = io.reactivex.internal.functions.ObjectHelper.requireNonNull(this.mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            // Skips the inner subscription when the chain was disposed while the mapper ran, so no
            // inner work starts after cancellation.
            if (!isDisposed()) {
                next.subscribe(new FlatMapInnerObserver<>(this, this.downstream));
            }
        }

        @Override // io.reactivex.MaybeObserver
        public void onComplete() {
            // An empty Maybe has no value to map, and a Single must yield one, so emptiness
            // becomes an error.
            this.downstream.onError(new NoSuchElementException());
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
        }

        @Override // io.reactivex.MaybeObserver
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
