package app.rx.single;

import fx.d_2;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import zw.h_2;
import zw.i_2;
import zw.n_2;
import zw.o_2;
import zw.p_2;

/**
 * Subscribes to source, maps its value to another single source and relays that source's result
 * downstream. A source that completes without a value becomes an error.
 */
public final class SingleFlatMap<T, R> extends n_2<R> {
    final d_2<? super T, ? extends p_2<? extends R>> mapper;
    final i_2<T> source;

    public SingleFlatMap(i_2<T> source, d_2<? super T, ? extends p_2<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override // zw.n_2
    protected void g(o_2<? super R> observer) {
        this.source.a(new FlatMapMainObserver<>(observer, this.mapper));
    }

    static final class FlatMapInnerObserver<R> implements o_2<R> {
        /**
         * The main observer itself is passed in as parent, so the inner subscription is stored in
         * the same reference that the main observer's d() and j() act on.
         */
        final AtomicReference<cx.b_2> parent;
        final o_2<? super R> downstream;

        FlatMapInnerObserver(AtomicReference<cx.b_2> parent, o_2<? super R> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override // zw.o_2
        public void b(cx.b_2 d) {
            gx.b_2.l(this.parent, d);
        }

        @Override // zw.o_2
        public void h(R value) {
            this.downstream.h(value);
        }

        @Override // zw.o_2
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    static final class FlatMapMainObserver<T, R> extends AtomicReference<cx.b_2> implements h_2<T>, cx.b_2 {
        private static final long serialVersionUID = 4827726964688405508L;
        final o_2<? super R> downstream;
        final d_2<? super T, ? extends p_2<? extends R>> mapper;

        FlatMapMainObserver(o_2<? super R> downstream, d_2<? super T, ? extends p_2<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override // zw.h_2
        public void b(cx.b_2 d) {
            // Downstream gets this observer rather than d, so disposing it acts on whatever
            // subscription this reference holds at that moment.
            if (gx.b_2.q(this, d)) {
                this.downstream.b(this);
            }
        }

        @Override // zw.h_2
        public void h(T value) {
            p_2<? extends R> next;
            try {
                // Any throwable from the mapper or from this check goes to onError, and nothing is
                // subscribed.
                next = hx.b_2.d(this.mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable e) {
                dx.b_2.b(e);
                onError(e);
                return;
            }
            // If disposal happened while mapping, the new source is never subscribed.
            if (!j()) {
                next.a(new FlatMapInnerObserver<>(this, this.downstream));
            }
        }

        @Override // zw.h_2
        public void a() {
            // An empty upstream cannot produce the single value downstream expects.
            this.downstream.onError(new NoSuchElementException());
        }

        @Override // cx.b_2
        public void d() {
            gx.b_2.g(this);
        }

        @Override // cx.b_2
        public boolean j() {
            return gx.b_2.h(get());
        }

        @Override // zw.h_2
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
