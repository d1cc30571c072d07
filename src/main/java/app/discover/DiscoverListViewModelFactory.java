/*
 * Builds a DiscoverListViewModelImpl for Dagger in two steps. Three providers feed its
 * constructor, then a fourth supplies an AnalyticsRepository that LocationHistoryInjectorHelper
 * sets on the finished object. get() runs both steps on each call, and the only state held is the
 * four providers.
 */
package app.discover;

import javax.inject.Provider;

import app.social2.SocialRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.search.discover.DiscoverListViewModelImpl;

import base.LocationHistoryInjectorHelper;

import dagger.internal.Factory;

import zendesk.ZendeskRepository;

import events.AppEventBus;

public final class DiscoverListViewModelFactory implements Factory<DiscoverListViewModelImpl> {
  private final Provider<SocialRepository> socialRepositoryProvider;

  private final Provider<ZendeskRepository> zendeskRepositoryProvider;

  private final Provider<AppEventBus> eventBusProvider;

  /**
   * This value is not passed to the constructor; it is used only by the injector helper after
   * construction.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public DiscoverListViewModelFactory(Provider<SocialRepository> socialRepositoryProvider,
      Provider<ZendeskRepository> zendeskRepositoryProvider, Provider<AppEventBus> eventBusProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.socialRepositoryProvider = socialRepositoryProvider;
    this.zendeskRepositoryProvider = zendeskRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static DiscoverListViewModelImpl provideInstance(
      Provider<SocialRepository> socialRepositoryProvider, Provider<ZendeskRepository> zendeskRepositoryProvider,
      Provider<AppEventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The constructor's dependencies are resolved in this order: social repository, Zendesk
    // repository, then event bus. The analytics repository has not been set yet, so anything that
    // reads it during construction runs before it is there.
    DiscoverListViewModelImpl instance = new DiscoverListViewModelImpl(socialRepositoryProvider.get(), zendeskRepositoryProvider.get(), eventBusProvider.get());
    // Runs after construction and before return, so callers of get() receive an object whose
    // analytics repository is already set.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    return instance;
  }

  public static DiscoverListViewModelFactory create(Provider<SocialRepository> socialRepositoryProvider,
      Provider<ZendeskRepository> zendeskRepositoryProvider, Provider<AppEventBus> eventBusProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DiscoverListViewModelFactory(socialRepositoryProvider, zendeskRepositoryProvider, eventBusProvider, analyticsRepositoryProvider);
  }

  @Override
  public DiscoverListViewModelImpl get() {
    return provideInstance(socialRepositoryProvider, zendeskRepositoryProvider, eventBusProvider, analyticsRepositoryProvider);
  }
}
