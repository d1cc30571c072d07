/*
 * Supplies PetPostListViewModelImpl instances for injection. get() delegates to createViewModel,
 * which builds a new view model from the current SocialRepository, ZendeskRepository and EventBus
 * provider values, then hands it the AnalyticsRepository through injectTracker. The static create
 * builds the factory itself from the same four providers.
 */
package app.lorbero;

import javax.inject.Provider;

import com.bralator.melmeno.pet_profile.pet_posts.PetPostListViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.social2.SocialRepository;

import org.greenrobot.eventbus.EventBus;

import app.di3.Factory;

public final class PetPostListViewModelFactory implements Factory<PetPostListViewModelImpl> {
  private final Provider<SocialRepository> petRepositoryProvider;

  private final Provider<zendesk.ZendeskRepository> postsProvider;

  private final Provider<EventBus> userProvider;

  private final Provider<AnalyticsRepository> trackerProvider;

  /**
   * Only stores the four providers; none of them is called until get() or createViewModel runs.
   */
  public PetPostListViewModelFactory(Provider<SocialRepository> petRepositoryProvider,
      Provider<zendesk.ZendeskRepository> postsProvider, Provider<EventBus> userProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.postsProvider = postsProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PetPostListViewModelImpl get() {
    // Each call yields a separate view model; nothing is cached between calls.
    return createViewModel(petRepositoryProvider, postsProvider, userProvider, trackerProvider);
  }

  public static PetPostListViewModelFactory create(Provider<SocialRepository> petRepositoryProvider,
      Provider<zendesk.ZendeskRepository> postsProvider, Provider<EventBus> userProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    return new PetPostListViewModelFactory(petRepositoryProvider, postsProvider, userProvider, trackerProvider);
  }

  public static PetPostListViewModelImpl createViewModel(
      Provider<SocialRepository> petRepositoryProvider, Provider<zendesk.ZendeskRepository> postsProvider,
      Provider<EventBus> userProvider, Provider<AnalyticsRepository> trackerProvider) {
    // Arguments go in the constructor's order: SocialRepository, ZendeskRepository, EventBus. The
    // tracker comes only after construction, so the constructor cannot use it.
    PetPostListViewModelImpl instance = new PetPostListViewModelImpl(petRepositoryProvider.get(), postsProvider.get(), userProvider.get());
    LocationHistoryInjectorHelper.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
