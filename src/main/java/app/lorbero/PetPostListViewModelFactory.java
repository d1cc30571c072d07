package app.lorbero;

import ay.a_2;

import com.bralator.melmeno.pet_profile.pet_posts.PetPostListViewModelImpl;

import app.base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.social2.SocialRepository;

import tz.c_2;

import app.di3.e_2;

/**
 * Each get() builds a new view model and reads all four providers at that moment.
 */
public final class PetPostListViewModelFactory implements e_2<PetPostListViewModelImpl> {
  private final a_2<SocialRepository> petRepositoryProvider;

  private final a_2<ov.a_2> postsProvider;

  private final a_2<c_2> userProvider;

  private final a_2<AnalyticsRepository> trackerProvider;

  public PetPostListViewModelFactory(a_2<SocialRepository> petRepositoryProvider,
      a_2<ov.a_2> postsProvider, a_2<c_2> userProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.postsProvider = postsProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PetPostListViewModelImpl get() {
    return createViewModel(petRepositoryProvider, postsProvider, userProvider, trackerProvider);
  }

  public static PetPostListViewModelFactory create(a_2<SocialRepository> petRepositoryProvider,
      a_2<ov.a_2> postsProvider, a_2<c_2> userProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    return new PetPostListViewModelFactory(petRepositoryProvider, postsProvider, userProvider, trackerProvider);
  }

  /**
   * The constructor takes the repository, posts and user in that order, and the tracker is not
   * among them.
   */
  public static PetPostListViewModelImpl createViewModel(
      a_2<SocialRepository> petRepositoryProvider, a_2<ov.a_2> postsProvider,
      a_2<c_2> userProvider, a_2<AnalyticsRepository> trackerProvider) {
    PetPostListViewModelImpl instance = new PetPostListViewModelImpl(petRepositoryProvider.get(), postsProvider.get(), userProvider.get());
    // The tracker is injected after construction, so the constructor must not rely on it.
    LocationHistoryInjectorHelper.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
