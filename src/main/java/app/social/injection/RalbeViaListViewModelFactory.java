/*
 * Builds a RalbeViaListViewModelImpl in two steps: first constructor injection with a
 * SocialRepository and a LocationProvider, then field injection of an AnalyticsRepository. Each of
 * the three providers is asked once per build.
 */
package app.social.injection;

import javax.inject.Provider;

import com.bralator.melmeno.missing_pet.lost_pet_list.RalbeViaListViewModelImpl;

import analytics.AnalyticsRepository;

import app.di3.Factory;
import app.location2.LocationProvider;
import app.social2.SocialRepository;

import base.LocationHistoryInjectorHelper;

/**
 * Nothing is cached, so every get() yields a new RalbeViaListViewModelImpl.
 */
public final class RalbeViaListViewModelFactory implements Factory<RalbeViaListViewModelImpl> {
  /**
   * Supplies the SocialRepository, which is the constructor's first argument.
   */
  private final Provider<SocialRepository> useCaseProvider;

  /**
   * Supplies the LocationProvider, which is the constructor's second argument.
   */
  private final Provider<LocationProvider> repositoryProvider;

  /**
   * Supplies the AnalyticsRepository, which is set only after construction.
   */
  private final Provider<AnalyticsRepository> membersInjectorProvider;

  public RalbeViaListViewModelFactory(Provider<SocialRepository> useCaseProvider,
      Provider<LocationProvider> repositoryProvider,
      Provider<AnalyticsRepository> membersInjectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  public static RalbeViaListViewModelImpl provideViewModel(
      Provider<SocialRepository> useCaseProvider, Provider<LocationProvider> repositoryProvider,
      Provider<AnalyticsRepository> membersInjectorProvider) {
    RalbeViaListViewModelImpl instance = new RalbeViaListViewModelImpl(useCaseProvider.get(), repositoryProvider.get());
    // Runs after the constructor returns, so the view model's constructor cannot rely on the
    // analytics repository being set.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, membersInjectorProvider.get());
    return instance;
  }

  public static RalbeViaListViewModelFactory create(Provider<SocialRepository> useCaseProvider,
      Provider<LocationProvider> repositoryProvider,
      Provider<AnalyticsRepository> membersInjectorProvider) {
    return new RalbeViaListViewModelFactory(useCaseProvider, repositoryProvider, membersInjectorProvider);
  }

  @Override
  public RalbeViaListViewModelImpl get() {
    return provideViewModel(useCaseProvider, repositoryProvider, membersInjectorProvider);
  }
}
