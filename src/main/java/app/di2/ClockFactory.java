/*
 * Dagger factory that supplies a Clock from CoreModule.clock(). get() calls the static provide,
 * which calls provideService.
 */
package app.di2;

import app.clock.Clock;

public final class ClockFactory implements dagger.internal.Factory<Clock> {
  private final CoreModule module;

  public ClockFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provide(module);
  }

  public static ClockFactory create(CoreModule module) {
    return new ClockFactory(module);
  }

  public static Clock provide(CoreModule module) {
    return provideService(module);
  }

  public static Clock provideService(CoreModule instance) {
    // A null clock from the module throws a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.clock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
