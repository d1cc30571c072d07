package app.di3;

public final class DelegateFactory<T> implements Factory<T> {
  private ay.a_2<T> delegate;

  @Deprecated
  public void setDelegateProvider(ay.a_2<T> delegate) {
    setDelegate(this, delegate);
  }

  /**
   * Settable once. A second call throws IllegalStateException.
   */
  public static <T> void setDelegate(ay.a_2<T> delegateFactory, ay.a_2<T> provider) {
    Preconditions.checkNotNull(provider);
    DelegateFactory<T> factory = (DelegateFactory<T>) delegateFactory;
    if (factory.delegate == null) {
      factory.delegate = provider;
      return;
    }
    throw new IllegalStateException();
  }

  @Override
  public T get() {
    // Calling get before a delegate is set throws IllegalStateException.
    ay.a_2<T> provider = this.delegate;
    if (provider != null) {
      return provider.get();
    }
    throw new IllegalStateException();
  }
}
