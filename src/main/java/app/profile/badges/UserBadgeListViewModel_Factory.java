/*
 * Dagger factory for UserBadgeListViewModel. get() hands the four stored providers to newInstance.
 * newInstance constructs the view model from the SocialRepository, EventBus and UserRepository
 * values, then resolves the AnalyticsRepository and sets it with
 * LocationHistoryInjectorHelper.injectAnalyticsRepository. The view model has to exist before that
 * injection, and each get() call builds a new one.
 */
package app.profile.badges;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import org.greenrobot.eventbus.EventBus;
import app.social2.SocialRepository;
import app.user.UserRepository;

import com.bralator.melmeno.user_profile.user_badges.UserBadgeListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBadgeListViewModel_Factory implements Factory<UserBadgeListViewModel> {
    private final Provider<AnalyticsRepository> dispatcherProvider;
    private final Provider<SocialRepository> userRepositoryProvider;
    private final Provider<EventBus> preferencesProvider;
    private final Provider<UserRepository> resourcesProvider;

    /**
     * create and newInstance use this same parameter order, with the analytics provider last.
     */
    public UserBadgeListViewModel_Factory(Provider<SocialRepository> userRepositoryProvider, Provider<EventBus> preferencesProvider, Provider<UserRepository> resourcesProvider, Provider<AnalyticsRepository> dispatcherProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.resourcesProvider = resourcesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static UserBadgeListViewModel newInstance(Provider<SocialRepository> userRepositoryProvider, Provider<EventBus> preferencesProvider, Provider<UserRepository> resourcesProvider, Provider<AnalyticsRepository> dispatcherProvider) {
        // Each provider is resolved once per call, in parameter order.
        UserBadgeListViewModel userBadgeListViewModel = new UserBadgeListViewModel(userRepositoryProvider.get(), preferencesProvider.get(), resourcesProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(userBadgeListViewModel, dispatcherProvider.get());
        return userBadgeListViewModel;
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static UserBadgeListViewModel_Factory create(Provider<SocialRepository> userRepositoryProvider, Provider<EventBus> preferencesProvider, Provider<UserRepository> resourcesProvider, Provider<AnalyticsRepository> dispatcherProvider) {
        return new UserBadgeListViewModel_Factory(userRepositoryProvider, preferencesProvider, resourcesProvider, dispatcherProvider);
    }

    @Override
    public UserBadgeListViewModel get() {
        return newInstance(this.userRepositoryProvider, this.preferencesProvider, this.resourcesProvider, this.dispatcherProvider);
    }
}
