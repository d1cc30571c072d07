package app.rx.single;

import zw.b_2;
import zw.c_2;
import zw.h_2;
import zw.i_2;

/**
 * Ignores the success value, so both success and empty completion complete downstream.
 */
public final class CompletableFromSingle<T> extends b_2 {
    final i_2<T> source;

    public CompletableFromSingle(i_2<T> source) {
        this.source = source;
    }

    @Override // zw.b_2
    protected void r(c_2 observer) {
        this.source.a(new SingleToCompletableObserver<>(observer));
    }

    static final class SingleToCompletableObserver<T> implements h_2<T>, cx.b_2 {
        final c_2 downstream;
        cx.b_2 upstream;

        SingleToCompletableObserver(c_2 downstream) {
            this.downstream = downstream;
        }

        @Override // zw.h_2
        public void b(cx.b_2 d) {
            if (gx.b_2.r(this.upstream, d)) {
                this.upstream = d;
                this.downstream.b(this);
            }
        }

        @Override // zw.h_2
        public void h(T value) {
            // Upstream is swapped for DISPOSED before signalling, so later d() and j() calls act
            // on that marker.
            this.upstream = gx.b_2.DISPOSED;
            this.downstream.a();
        }

        @Override // zw.h_2
        public void onError(Throwable e) {
            this.upstream = gx.b_2.DISPOSED;
            this.downstream.onError(e);
        }

        @Override // zw.h_2
        public void a() {
            this.upstream = gx.b_2.DISPOSED;
            // Empty completion maps to downstream completion, the same as a value.
            this.downstream.a();
        }

        @Override // cx.b_2
        public boolean j() {
            return this.upstream.j();
        }

        @Override // cx.b_2
        public void d() {
            // The real subscription is disposed first, then replaced by the marker.
            this.upstream.d();
            this.upstream = gx.b_2.DISPOSED;
        }
    }
}
