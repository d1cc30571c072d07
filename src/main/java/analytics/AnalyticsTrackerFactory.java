/*
 * Factory that hands out the tracker from AnalyticsModule; because the module returns the static
 * singleton, get, getAnalyticsTracker and provideAnalyticsTracker all yield the same object.
 */
package analytics;

import app.di3.Factory;

import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static AnalyticsTracker getAnalyticsTracker(AnalyticsModule module) {
    return provideAnalyticsTracker(module);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AnalyticsModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
