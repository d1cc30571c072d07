/*
 * Memoizes a delegate provider: the first get calls the delegate, stores its result, and drops the
 * delegate so later calls return the stored value.
 */
package app.di3;

import dagger.internal.Preconditions;

public final class LazyProvider<T> implements javax.inject.Provider<T> {
  private static final Object UNINITIALIZED = new Object();
  private volatile javax.inject.Provider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private LazyProvider(javax.inject.Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> create(P delegate) {
    // Delegates that are already LazyProvider or SingleCheck are returned unwrapped, since both
    // already keep their first result.
    return ((delegate instanceof LazyProvider) || (delegate instanceof SingleCheck)) ? delegate : new LazyProvider<>(Preconditions.checkNotNull(delegate));
  }

  @Override
  public T get() {
    Object t = this.instance;
    if (t == UNINITIALIZED) {
      javax.inject.Provider<T> provider = this.delegate;
      // A null delegate means another call already stored the value, because the value is written
      // before the delegate is cleared, so it is reread.
      if (provider == null) {
        t = this.instance;
      } else {
        t = provider.get();
        this.instance = t;
        this.delegate = null;
      }
    }
    return (T) t;
  }
}
