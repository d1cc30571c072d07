/*
 * Needs no providers because the module's formatter method takes no arguments. get() calls the
 * module and rejects a null result.
 */
package app.di.module;

import app.walk.data.UnitFormatter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WalksDataFormatterFactory implements Factory<UnitFormatter> {
  private final AppProvidesModule module;

  public WalksDataFormatterFactory(AppProvidesModule module) {
    this.module = module;
  }

  public static UnitFormatter proxyProvideWalksDataFormatter(AppProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideWalksDataFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WalksDataFormatterFactory create(AppProvidesModule module) {
    return new WalksDataFormatterFactory(module);
  }

  /**
   * Each call yields a new UnitFormatter, because the module constructs one every time.
   */
  public static UnitFormatter provideInstance(AppProvidesModule module) {
    return proxyProvideWalksDataFormatter(module);
  }

  @Override
  public UnitFormatter get() {
    return provideInstance(module);
  }
}
