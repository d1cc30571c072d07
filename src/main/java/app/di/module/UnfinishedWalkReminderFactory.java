/*
 * Adapts the module's reminder method to Dagger's Factory interface. It holds the module and two
 * providers; get() resolves both providers, passes the results to the module and rejects a null
 * result. The static create and provideInstance methods repeat this path without a held instance,
 * while the proxy method takes values that are already resolved.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import reminder.UnfinishedWalkReminder;

public final class UnfinishedWalkReminderFactory implements Factory<UnfinishedWalkReminder> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public UnfinishedWalkReminderFactory(AppProvidesModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the context provider is asked first and the
   * analytics provider second, both before the module runs. If a provider throws, the build stops
   * and the module is never called.
   */
  public static UnfinishedWalkReminder provideInstance(AppProvidesModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return proxyProvideUnfinishedWalkReminder(module, contextProvider.get(), analyticsRepositoryProvider.get());
  }

  public static UnfinishedWalkReminder proxyProvideUnfinishedWalkReminder(AppProvidesModule instance,
      Context context, AnalyticsRepository analyticsRepository) {
    // A null from the module becomes an exception with this message, so null is never handed on to
    // the graph.
    return Preconditions.checkNotNull(instance.provideUnfinishedWalkReminder(context, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnfinishedWalkReminderFactory create(AppProvidesModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new UnfinishedWalkReminderFactory(module, contextProvider, analyticsRepositoryProvider);
  }

  @Override
  public UnfinishedWalkReminder get() {
    return provideInstance(module, contextProvider, analyticsRepositoryProvider);
  }
}
