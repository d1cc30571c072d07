/*
 * Forwards get to a target provider that is attached once after construction, so a provider can be
 * handed out before its target exists.
 */
package app.di3;

import dagger.internal.Preconditions;

public final class DelegateFactory<T> implements Factory<T> {
  private javax.inject.Provider<T> delegate;

  @Deprecated
  public void setDelegateProvider(javax.inject.Provider<T> delegate) {
    setDelegate(this, delegate);
  }

  public static <T> void setDelegate(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> provider) {
    Preconditions.checkNotNull(provider);
    DelegateFactory<T> factory = (DelegateFactory<T>) delegateFactory;
    // Only the first assignment is kept; any later one throws IllegalStateException.
    if (factory.delegate == null) {
      factory.delegate = provider;
      return;
    }
    throw new IllegalStateException();
  }

  @Override
  public T get() {
    // Calling get before a target is attached throws.
    javax.inject.Provider<T> provider = this.delegate;
    if (provider != null) {
      return provider.get();
    }
    throw new IllegalStateException();
  }
}
