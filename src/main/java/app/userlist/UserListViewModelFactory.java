/*
 * Dagger factory that builds a new UserListViewModel each time get is called. The constructor
 * receives the SocialRepository from contextProvider. The AnalyticsRepository from sessionProvider
 * is then set on the instance through LocationHistoryInjectorHelper. The constructor and create
 * only store the providers, so nothing is resolved until get.
 */
package app.userlist;

import com.bralator.melmeno.user_list.UserListViewModel;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.social2.SocialRepository;

import base.LocationHistoryInjectorHelper;

public final class UserListViewModelFactory implements Factory<UserListViewModel> {

    private final Provider<SocialRepository> contextProvider;
    private final Provider<AnalyticsRepository> sessionProvider;

    public UserListViewModelFactory(Provider<SocialRepository> contextProvider, Provider<AnalyticsRepository> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static UserListViewModel newInstance(Provider<SocialRepository> contextProvider, Provider<AnalyticsRepository> sessionProvider) {
        UserListViewModel instance = new UserListViewModel(contextProvider.get());
        LocationHistoryInjectorHelper.setAnalyticsRepository(instance, sessionProvider.get());
        return instance;
    }

    public static UserListViewModelFactory create(Provider<SocialRepository> contextProvider, Provider<AnalyticsRepository> sessionProvider) {
        return new UserListViewModelFactory(contextProvider, sessionProvider);
    }

    @Override
    public UserListViewModel get() {
        return newInstance(contextProvider, sessionProvider);
    }
}
