/*
 * Factory that builds an AnalyticsRepository from an AnalyticsTracker and an AnalyticsDataSource.
 * Every get resolves both providers and constructs a new repository, so repositories share an
 * object only when a provider returns a shared one.
 */
package analytics;

import app.di3.Factory;

import javax.inject.Provider;

public final class AnalyticsHelperFactory implements Factory<AnalyticsRepository> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the AnalyticsDataSource, which becomes the repository's second constructor argument.
   */
  private final Provider<AnalyticsDataSource> analyticsRepositoryProvider;

  public AnalyticsHelperFactory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsDataSource> analyticsRepositoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AnalyticsRepository get() {
    return newInstance(analyticsTrackerProvider, analyticsRepositoryProvider);
  }

  public static AnalyticsHelperFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsDataSource> analyticsRepositoryProvider) {
    return new AnalyticsHelperFactory(analyticsTrackerProvider, analyticsRepositoryProvider);
  }

  public static AnalyticsRepository newInstance(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsDataSource> analyticsRepositoryProvider) {
    // The tracker provider is resolved first, then the data source provider, and both results go
    // straight into the constructor.
    return new AnalyticsRepository(analyticsTrackerProvider.get(), analyticsRepositoryProvider.get());
  }
}
