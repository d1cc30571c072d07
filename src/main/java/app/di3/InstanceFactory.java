/*
 * Wraps one non-null value in a provider that returns that same value from every get call, with no
 * computation or caching.
 */
package app.di3;

import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Factory<T>, dagger.Lazy<T> {
  private static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);
  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  public static <T> Factory<T> of(T instance) {
    return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  @Override
  public T get() {
    return this.instance;
  }
}
