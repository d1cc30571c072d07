package app.ui;

import provision.ValueProvider;

import com.bralator.melmeno.login_register.InitActivityViewModelImpl;

import app.messaging.api.BindingFactory;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

import app.auth.AuthManager;

import app.user.UserRepository;

/**
 * Every get() builds a new InitActivityViewModelImpl, and nothing is cached here.
 */
public final class InitActivityViewModelFactory implements BindingFactory<InitActivityViewModelImpl> {
    private final ValueProvider<AuthManager> viewModelProvider;
    private final ValueProvider<UserRepository> repositoryProvider;
    private final ValueProvider<EventBus> settingsProvider;
    private final ValueProvider<AnalyticsRepository> membersInjectorProvider;

    public InitActivityViewModelFactory(ValueProvider<AuthManager> viewModelProvider, ValueProvider<UserRepository> repositoryProvider, ValueProvider<EventBus> settingsProvider, ValueProvider<AnalyticsRepository> membersInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    public static InitActivityViewModelImpl proxyProvideViewModel(ValueProvider<AuthManager> viewModelProvider, ValueProvider<UserRepository> repositoryProvider, ValueProvider<EventBus> settingsProvider, ValueProvider<AnalyticsRepository> membersInjectorProvider) {
        // Only three providers feed the constructor. The AnalyticsRepository is not a constructor
        // argument.
        InitActivityViewModelImpl impl = new InitActivityViewModelImpl(viewModelProvider.get(), repositoryProvider.get(), settingsProvider.get());
        // The AnalyticsRepository is set after construction and before return. The constructor
        // cannot rely on it, but callers always get it already set.
        LocationHistoryInjectorHelper.injectMembers(impl, membersInjectorProvider.get());
        return impl;
    }

    public static InitActivityViewModelFactory create(ValueProvider<AuthManager> viewModelProvider, ValueProvider<UserRepository> repositoryProvider, ValueProvider<EventBus> settingsProvider, ValueProvider<AnalyticsRepository> membersInjectorProvider) {
        return new InitActivityViewModelFactory(viewModelProvider, repositoryProvider, settingsProvider, membersInjectorProvider);
    }

    @Override // ValueProvider
    public InitActivityViewModelImpl get() {
        return proxyProvideViewModel(this.viewModelProvider, this.repositoryProvider, this.settingsProvider, this.membersInjectorProvider);
    }
}
