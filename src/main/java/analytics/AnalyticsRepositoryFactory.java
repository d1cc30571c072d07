/*
 * Factory that constructs an AnalyticsDataSource from the two analytics service APIs, the
 * AuthManager, the BackendRequestHandler and the coroutine dispatchers. get delegates to
 * newInstance, which builds a new data source each time, so two get calls never return the same
 * object. create is only a static shortcut for the constructor.
 */
package analytics;

import api.BackendRequestHandler;

import app.auth.AuthManager;

import app.core2.CoroutineDispatchers;

import dagger.internal.DoubleCheck;

import app.di3.Factory;

import javax.inject.Provider;

public final class AnalyticsRepositoryFactory implements Factory<AnalyticsDataSource> {
  /**
   * Kept as a Provider rather than a resolved value because newInstance wraps it for lazy creation
   * instead of calling get up front; the same holds for eventLogApiProvider.
   */
  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<EventLogApi> eventLogApiProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BackendRequestHandler> backendRequestHandlerProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs, so building the factory never
   * creates a Retrofit service, an AuthManager or any other dependency.
   */
  public AnalyticsRepositoryFactory(Provider<AnalyticsApi> analyticsApiProvider,
      Provider<EventLogApi> eventLogApiProvider, Provider<AuthManager> authManagerProvider,
      Provider<BackendRequestHandler> backendRequestHandlerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.eventLogApiProvider = eventLogApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.backendRequestHandlerProvider = backendRequestHandlerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public AnalyticsDataSource get() {
    // All five providers are passed on unresolved, so which of them are created immediately is
    // decided in newInstance alone.
    return newInstance(analyticsApiProvider, eventLogApiProvider, authManagerProvider, backendRequestHandlerProvider, coroutineDispatchersProvider);
  }

  public static AnalyticsRepositoryFactory create(Provider<AnalyticsApi> analyticsApiProvider,
      Provider<EventLogApi> eventLogApiProvider, Provider<AuthManager> authManagerProvider,
      Provider<BackendRequestHandler> backendRequestHandlerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new AnalyticsRepositoryFactory(analyticsApiProvider, eventLogApiProvider, authManagerProvider, backendRequestHandlerProvider, coroutineDispatchersProvider);
  }

  public static AnalyticsDataSource newInstance(
      Provider<AnalyticsApi> analyticsApiProvider, Provider<EventLogApi> eventLogApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<BackendRequestHandler> backendRequestHandlerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // The two APIs are wrapped with DoubleCheck.provider, so each is created on first use and then
    // reused by this data source. The other three providers are resolved right now, during
    // construction.
    return new AnalyticsDataSource(DoubleCheck.provider(analyticsApiProvider), DoubleCheck.provider(eventLogApiProvider), authManagerProvider.get(), backendRequestHandlerProvider.get(), coroutineDispatchersProvider.get());
  }
}
