/*
 * Dagger factory for UserLikedPostListViewModel: it builds the view model with a SocialRepository
 * through its constructor, then sets an AnalyticsRepository on it through
 * LocationHistoryInjectorHelper. Each get call creates a fresh instance and queries both providers
 * anew.
 */
package app.likedposts;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.social2.SocialRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.social.ui.fragment.user_liked_post_list.UserLikedPostListViewModel;

import base.LocationHistoryInjectorHelper;

public final class UserLikedPostListViewModelFactory implements Factory<UserLikedPostListViewModel> {

    private final Provider<SocialRepository> sourceProvider;

    private final Provider<AnalyticsRepository> helperProvider;

    public UserLikedPostListViewModelFactory(Provider<SocialRepository> sourceProvider,
            Provider<AnalyticsRepository> helperProvider) {
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public UserLikedPostListViewModel get() {
        return UserLikedPostListViewModelFactory.createViewModel(this.sourceProvider, this.helperProvider);
    }

    public static UserLikedPostListViewModel createViewModel(Provider<SocialRepository> sourceProvider,
            Provider<AnalyticsRepository> helperProvider) {
        // Construction must come first because the analytics repository is injected into the
        // finished instance rather than passed to the constructor, so it is not yet set while the
        // constructor runs.
        UserLikedPostListViewModel instance = new UserLikedPostListViewModel(sourceProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, helperProvider.get());
        return instance;
    }

    public static UserLikedPostListViewModelFactory create(Provider<SocialRepository> sourceProvider,
            Provider<AnalyticsRepository> helperProvider) {
        // Only stores the two providers; nothing is resolved until get is called.
        return new UserLikedPostListViewModelFactory(sourceProvider, helperProvider);
    }
}
