/*
 * Caches the first value a provider returns: get locks only while no value is stored, calls the
 * provider once, stores the result and releases the provider. The ofProvider and of factories
 * return inputs that are already dagger.Lazy or SingleCheck, respectively, instead of wrapping
 * them again.
 */
package app.di3;

import dagger.internal.Preconditions;

public final class SingleCheck<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  private static final Object UNINITIALIZED = new Object();
  private volatile Object instance = UNINITIALIZED;
  private volatile javax.inject.Provider<T> provider;

  private SingleCheck(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> ofProvider(P delegate) {
    // Delegates that are already dagger.Lazy are returned unwrapped.
    if (delegate instanceof dagger.Lazy) {
      return (dagger.Lazy<T>) delegate;
    }
    return new SingleCheck<>(Preconditions.checkNotNull(delegate));
  }

  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    return !(delegate instanceof SingleCheck) ? new SingleCheck<>(delegate) : delegate;
  }

  private static Object reentrantCheck(Object first, Object second) {
    // Accepts the new value if none was stored yet, or if a recursive get on the same thread
    // already stored that identical object; otherwise throws.
    if (first == UNINITIALIZED || first == second) {
      return second;
    }
    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + first + " & " + second + ". This is likely due to a circular dependency.");
  }

  @Override
  public T get() {
    Object object = this.instance;
    if (object == UNINITIALIZED) {
      synchronized (this) {
        // Rereads inside the lock because another thread may have stored a value while this one
        // waited.
        object = this.instance;
        if (object == UNINITIALIZED) {
          object = this.provider.get();
          this.instance = reentrantCheck(this.instance, object);
          this.provider = null;
        }
      }
    }
    return (T) object;
  }
}
