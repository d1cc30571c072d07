/*
 * Factory in Dagger style that supplies AnalyticsApi by asking AnalyticsModule to build it from
 * whatever Retrofit the provider returns. get and getAnalyticsApi both resolve the provider on
 * every call, and the module calls retrofit.create each time, so every call yields a new service
 * proxy.
 */
package analytics;

import app.di3.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnalyticsApiFactory implements Factory<AnalyticsApi> {
  private final AnalyticsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnalyticsApiFactory(AnalyticsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsApi get() {
    return provideAnalyticsApi(module, retrofitProvider.get());
  }

  public static AnalyticsApiFactory create(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AnalyticsApiFactory(module, retrofitProvider);
  }

  public static AnalyticsApi getAnalyticsApi(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideAnalyticsApi(module, retrofitProvider.get());
  }

  public static AnalyticsApi provideAnalyticsApi(AnalyticsModule instance, Retrofit retrofit) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so callers always receive a non-null service.
    return Preconditions.checkNotNull(instance.provideAnalyticsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
