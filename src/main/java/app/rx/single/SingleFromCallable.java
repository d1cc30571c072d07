package app.rx.single;

import java.util.concurrent.Callable;

import zw.g_2;
import zw.h_2;

public final class SingleFromCallable<T> extends g_2<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override // zw.g_2
    protected void f(h_2<? super T> observer) {
        // The disposable is handed out before the callable runs, so the observer can cancel. It is
        // checked before the call and again after it.
        cx.b_2 d = cx.c_2.b();
        observer.b(d);
        if (!d.j()) {
            T value;
            try {
                value = this.callable.call();
            } catch (Throwable e) {
                dx.b_2.b(e);
                // If disposed during the call, the error goes to xx.a_2.s instead of the observer.
                if (!d.j()) {
                    observer.onError(e);
                } else {
                    xx.a_2.s(e);
                }
                return;
            }
            if (!d.j()) {
                // A null result completes without a value; it is not treated as an error.
                if (value == null) {
                    observer.a();
                } else {
                    observer.h(value);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public T call() throws Exception {
        return this.callable.call();
    }
}
