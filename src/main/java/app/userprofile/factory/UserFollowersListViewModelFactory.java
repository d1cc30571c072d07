/*
 * Builds a UserFollowersListViewModel for Dagger. A SocialRepository from userProvider goes to the
 * constructor, then LocationHistoryInjectorHelper sets an AnalyticsRepository on the new object.
 * get() repeats both steps on every call using only the two stored providers.
 */
package app.userprofile.factory;

import com.bralator.melmeno.user_profile.user_followers.UserFollowersListViewModel;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.social2.SocialRepository;

public final class UserFollowersListViewModelFactory implements Factory<UserFollowersListViewModel> {
  private final Provider<SocialRepository> userProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public UserFollowersListViewModelFactory(Provider<SocialRepository> userProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.userProvider = userProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static UserFollowersListViewModel provideInstance(Provider<SocialRepository> userProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // userProvider supplies the only constructor argument, and the analytics provider is asked
    // only after the object exists.
    UserFollowersListViewModel instance = new UserFollowersListViewModel(userProvider.get());
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    return instance;
  }

  public static UserFollowersListViewModelFactory create(Provider<SocialRepository> userProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new UserFollowersListViewModelFactory(userProvider, analyticsRepositoryProvider);
  }

  @Override
  public UserFollowersListViewModel get() {
    return provideInstance(userProvider, analyticsRepositoryProvider);
  }
}
