package app.di3;

/**
 * Caches the first result of its provider. UNINITIALIZED marks the empty state, so a null result
 * is cached too.
 */
public final class SingleCheck<T> implements ay.a_2<T>, vw.a_2<T> {
  private static final Object UNINITIALIZED = new Object();
  private volatile Object instance = UNINITIALIZED;
  private volatile ay.a_2<T> provider;

  private SingleCheck(ay.a_2<T> provider) {
    this.provider = provider;
  }

  public static <P extends ay.a_2<T>, T> vw.a_2<T> ofProvider(P delegate) {
    // Delegates that are already vw.a_2 are returned unwrapped.
    if (delegate instanceof vw.a_2) {
      return (vw.a_2<T>) delegate;
    }
    return new SingleCheck<>(Preconditions.checkNotNull(delegate));
  }

  public static <P extends ay.a_2<T>, T> ay.a_2<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    return !(delegate instanceof SingleCheck) ? new SingleCheck<>(delegate) : delegate;
  }

  private static Object reentrantCheck(Object first, Object second) {
    // A recursive get that stored a different object while this one was being computed makes this
    // throw.
    if (first == UNINITIALIZED || first == second) {
      return second;
    }
    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + first + " & " + second + ". This is likely due to a circular dependency.");
  }

  @Override
  public T get() {
    Object object = this.instance;
    Object object2 = UNINITIALIZED;
    if (object == object2) {
      // The volatile read skips the lock once set. The second read under the lock keeps two
      // threads from both calling the provider.
      synchronized (this) {
        object = this.instance;
        if (object == object2) {
          object = this.provider.get();
          this.instance = reentrantCheck(this.instance, object);
          // The provider is never called again. If it threw instead, instance stays UNINITIALIZED
          // and a later get retries.
          this.provider = null;
        }
      }
    }
    return (T) object;
  }
}
