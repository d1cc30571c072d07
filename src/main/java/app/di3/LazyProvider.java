package app.di3;

public final class LazyProvider<T> implements ay.a_2<T> {
  private static final Object UNINITIALIZED = new Object();
  private volatile ay.a_2<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private LazyProvider(ay.a_2<T> delegate) {
    this.delegate = delegate;
  }

  public static <P extends ay.a_2<T>, T> ay.a_2<T> create(P delegate) {
    // Skips wrapping a LazyProvider or SingleCheck, since both already cache.
    return ((delegate instanceof LazyProvider) || (delegate instanceof SingleCheck)) ? delegate : new LazyProvider<>(Preconditions.checkNotNull(delegate));
  }

  @Override
  public T get() {
    Object t = this.instance;
    if (t == UNINITIALIZED) {
      ay.a_2<T> provider = this.delegate;
      // If the delegate was already cleared, another thread stored a value, so instance is read
      // again.
      if (provider == null) {
        t = this.instance;
      } else {
        t = provider.get();
        // A null result is also cached.
        this.instance = t;
        this.delegate = null;
      }
    }
    return (T) t;
  }
}
