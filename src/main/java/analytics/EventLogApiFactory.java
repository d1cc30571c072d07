/*
 * Factory in Dagger style that supplies EventLogApi by asking AnalyticsModule to build it from
 * whatever Retrofit the provider returns. get and getEventLogApi resolve the provider on each
 * call, and the module calls retrofit.create each time, so every call produces a new service
 * proxy.
 */
package analytics;

import app.di3.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EventLogApiFactory implements Factory<EventLogApi> {
  private final AnalyticsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventLogApiFactory(AnalyticsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventLogApi get() {
    return provideEventLogApi(module, retrofitProvider.get());
  }

  public static EventLogApiFactory create(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EventLogApiFactory(module, retrofitProvider);
  }

  public static EventLogApi getEventLogApi(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideEventLogApi(module, retrofitProvider.get());
  }

  public static EventLogApi provideEventLogApi(AnalyticsModule instance, Retrofit retrofit) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideEventLogApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
