/*
 * Dagger factory that supplies RxSchedulers from CoreModule.rxSchedulers(). get() calls the static
 * provide, which hands off to provideRepository.
 */
package app.di2;

import app.core2.RxSchedulers;

public final class RxSchedulersFactory implements dagger.internal.Factory<RxSchedulers> {
  private final CoreModule module;

  public RxSchedulersFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return provide(module);
  }

  public static RxSchedulersFactory create(CoreModule module) {
    return new RxSchedulersFactory(module);
  }

  public static RxSchedulers provide(CoreModule module) {
    return provideRepository(module);
  }

  public static RxSchedulers provideRepository(CoreModule instance) {
    // Whether one RxSchedulers object is shared depends on the module. A null result throws a
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.rxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
