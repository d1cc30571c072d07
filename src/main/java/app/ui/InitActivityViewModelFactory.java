/*
 * Builds an InitActivityViewModelImpl from an AuthManager, a UserRepository and an EventBus, then
 * injects an AnalyticsRepository into it through LocationHistoryInjectorHelper. It implements the
 * Factory interface from app.di3, and get() forwards the four stored providers to
 * proxyProvideViewModel, giving a fresh view model on each call.
 */
package app.ui;

import javax.inject.Provider;

import com.bralator.melmeno.login_register.InitActivityViewModelImpl;

import app.di3.Factory;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

import app.auth.AuthManager;

import app.user.UserRepository;

public final class InitActivityViewModelFactory implements Factory<InitActivityViewModelImpl> {
    /**
     * Supplies the AuthManager; the next two fields supply the UserRepository and the EventBus, in
     * the order the constructor takes them, and the last supplies the AnalyticsRepository for
     * member injection.
     */
    private final Provider<AuthManager> viewModelProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<EventBus> settingsProvider;
    private final Provider<AnalyticsRepository> membersInjectorProvider;

    public InitActivityViewModelFactory(Provider<AuthManager> viewModelProvider, Provider<UserRepository> repositoryProvider, Provider<EventBus> settingsProvider, Provider<AnalyticsRepository> membersInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    public static InitActivityViewModelImpl proxyProvideViewModel(Provider<AuthManager> viewModelProvider, Provider<UserRepository> repositoryProvider, Provider<EventBus> settingsProvider, Provider<AnalyticsRepository> membersInjectorProvider) {
        // The first three providers are resolved here in argument order; the analytics repository
        // is resolved only afterwards, for injection.
        InitActivityViewModelImpl impl = new InitActivityViewModelImpl(viewModelProvider.get(), repositoryProvider.get(), settingsProvider.get());
        // Because injection follows construction, the constructor cannot use the analytics
        // repository.
        LocationHistoryInjectorHelper.injectMembers(impl, membersInjectorProvider.get());
        return impl;
    }

    public static InitActivityViewModelFactory create(Provider<AuthManager> viewModelProvider, Provider<UserRepository> repositoryProvider, Provider<EventBus> settingsProvider, Provider<AnalyticsRepository> membersInjectorProvider) {
        return new InitActivityViewModelFactory(viewModelProvider, repositoryProvider, settingsProvider, membersInjectorProvider);
    }

    @Override // Provider
    public InitActivityViewModelImpl get() {
        return proxyProvideViewModel(this.viewModelProvider, this.repositoryProvider, this.settingsProvider, this.membersInjectorProvider);
    }
}
