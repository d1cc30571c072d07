/*
 * Computes a value once, on first demand, from a creator function and an argument, then returns
 * the cached value to every later caller.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyValue<T, A> {
    private volatile T value;
    private Function1<? super A, ? extends T> creator;

    public LazyValue(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    /**
     * Uses double-checked locking. The volatile read skips the lock once the value is set, and the
     * second read inside the lock stops two threads from both running the creator. The argument
     * matters only on the first call that stores a value, and later calls ignore it.
     */
    public final T get(A argument) {
        T result = this.value;
        if (result == null) {
            synchronized (this) {
                result = this.value;
                if (result == null) {
                    Function1<? super A, ? extends T> currentCreator = this.creator;
                    Intrinsics.checkNotNull(currentCreator);
                    result = currentCreator.invoke(argument);
                    this.value = result;
                    // Dropping the creator lets anything it captured be collected. It also means
                    // the creator must not return null, because a later call would find the value
                    // null and the creator gone, and fail in checkNotNull.
                    this.creator = null;
                }
            }
        }
        return result;
    }
}
