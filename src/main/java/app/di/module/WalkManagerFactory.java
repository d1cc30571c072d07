/*
 * Builds the walk controller for Dagger from the module and nine providers, one for each argument
 * of the module's controller method. get() resolves every provider, calls the module and rejects a
 * null result. The static create and provideInstance methods do the same without a held instance,
 * and proxyProvideWalkManager takes values that are already resolved. The factory stores only what
 * its constructor receives and never changes it afterwards.
 */
package app.di.module;

import android.content.Context;

import app.walk.data.UnitFormatter;

import app.walk.FitnessDataSourceManager;

import app.walk.WalkController;

import app.walk.data.WalkRepository;

import app.location2.LocationProvider;

import analytics.AnalyticsRepository;

import app.user.UserRepository;

import reminder.UnfinishedWalkReminder;

import app.clock.Clock;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkManagerFactory implements Factory<WalkController> {
  /**
   * The module's provideWalkManager does the actual construction; it is kept here so that each
   * get() can call it.
   */
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> systemClockProvider;

  private final Provider<UnitFormatter> walksDataFormatterProvider;

  private final Provider<FitnessDataSourceManager> fitnessDataSourceManagerProvider;

  /**
   * Its value goes to the module parameter named repository.
   */
  private final Provider<WalkRepository> walkRepositoryProvider;

  private final Provider<LocationProvider> locationManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UnfinishedWalkReminder> unfinishedWalkReminderProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public WalkManagerFactory(AppProvidesModule module, Provider<Context> contextProvider,
      Provider<Clock> systemClockProvider, Provider<UnitFormatter> walksDataFormatterProvider,
      Provider<FitnessDataSourceManager> fitnessDataSourceManagerProvider,
      Provider<WalkRepository> walkRepositoryProvider,
      Provider<LocationProvider> locationManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnfinishedWalkReminder> unfinishedWalkReminderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.systemClockProvider = systemClockProvider;
    this.walksDataFormatterProvider = walksDataFormatterProvider;
    this.fitnessDataSourceManagerProvider = fitnessDataSourceManagerProvider;
    this.walkRepositoryProvider = walkRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.unfinishedWalkReminderProvider = unfinishedWalkReminderProvider;
  }

  /**
   * Resolves the nine providers in parameter order, from context to reminder, before the module
   * runs. If one throws, the later providers are not asked and no controller is built.
   */
  public static WalkController provideInstance(AppProvidesModule module,
      Provider<Context> contextProvider, Provider<Clock> systemClockProvider,
      Provider<UnitFormatter> walksDataFormatterProvider,
      Provider<FitnessDataSourceManager> fitnessDataSourceManagerProvider,
      Provider<WalkRepository> walkRepositoryProvider,
      Provider<LocationProvider> locationManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnfinishedWalkReminder> unfinishedWalkReminderProvider) {
    return proxyProvideWalkManager(module, contextProvider.get(), systemClockProvider.get(), walksDataFormatterProvider.get(), fitnessDataSourceManagerProvider.get(), walkRepositoryProvider.get(), locationManagerProvider.get(), analyticsRepositoryProvider.get(), userRepositoryProvider.get(), unfinishedWalkReminderProvider.get());
  }

  /**
   * Lets a caller build a controller from plain values without providers. A null from the module
   * throws with the message below.
   */
  public static WalkController proxyProvideWalkManager(AppProvidesModule instance, Context context,
      Clock systemClock, UnitFormatter walksDataFormatter,
      FitnessDataSourceManager fitnessDataSourceManager, WalkRepository walkRepository,
      LocationProvider locationManager, AnalyticsRepository analyticsRepository,
      UserRepository userRepository, UnfinishedWalkReminder unfinishedWalkReminder) {
    return Preconditions.checkNotNull(instance.provideWalkManager(context, systemClock, walksDataFormatter, fitnessDataSourceManager, walkRepository, locationManager, analyticsRepository, userRepository, unfinishedWalkReminder), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static WalkManagerFactory create(AppProvidesModule module,
      Provider<Context> contextProvider, Provider<Clock> systemClockProvider,
      Provider<UnitFormatter> walksDataFormatterProvider,
      Provider<FitnessDataSourceManager> fitnessDataSourceManagerProvider,
      Provider<WalkRepository> walkRepositoryProvider,
      Provider<LocationProvider> locationManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnfinishedWalkReminder> unfinishedWalkReminderProvider) {
    return new WalkManagerFactory(module, contextProvider, systemClockProvider, walksDataFormatterProvider, fitnessDataSourceManagerProvider, walkRepositoryProvider, locationManagerProvider, analyticsRepositoryProvider, userRepositoryProvider, unfinishedWalkReminderProvider);
  }

  /**
   * Each call resolves all nine providers again and gets a new WalkManagerImpl from the module.
   */
  @Override
  public WalkController get() {
    return provideInstance(module, contextProvider, systemClockProvider, walksDataFormatterProvider, fitnessDataSourceManagerProvider, walkRepositoryProvider, locationManagerProvider, analyticsRepositoryProvider, userRepositoryProvider, unfinishedWalkReminderProvider);
  }
}
