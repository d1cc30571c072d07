package app.pairing.success;

import com.bralator.melmeno.pairing.success.TagPairingSuccessViewModelImpl;

import app.messaging.api.BindingFactory;

import base.LocationHistoryInjectorHelper;

import provision.ValueProvider;

import analytics.AnalyticsRepository;

import app.user.UserRepository;

/**
 * Every get() builds a new TagPairingSuccessViewModelImpl. The AnalyticsRepository arrives by
 * member injection, not through the constructor.
 */
public final class TagPairingSuccessViewModelFactory implements BindingFactory<TagPairingSuccessViewModelImpl> {
    private final ValueProvider<UserRepository> repositoryProvider;
    private final ValueProvider<AnalyticsRepository> sessionProvider;

    public TagPairingSuccessViewModelFactory(ValueProvider<UserRepository> repositoryProvider, ValueProvider<AnalyticsRepository> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static TagPairingSuccessViewModelImpl proxyProvideViewModel(ValueProvider<UserRepository> repositoryProvider, ValueProvider<AnalyticsRepository> sessionProvider) {
        TagPairingSuccessViewModelImpl impl = new TagPairingSuccessViewModelImpl(repositoryProvider.get());
        // The AnalyticsRepository is set after construction and before return. The constructor
        // cannot rely on it, but callers always receive it set.
        LocationHistoryInjectorHelper.injectMembers(impl, sessionProvider.get());
        return impl;
    }

    public static TagPairingSuccessViewModelFactory create(ValueProvider<UserRepository> repositoryProvider, ValueProvider<AnalyticsRepository> sessionProvider) {
        return new TagPairingSuccessViewModelFactory(repositoryProvider, sessionProvider);
    }

    @Override // ValueProvider
    public TagPairingSuccessViewModelImpl get() {
        return proxyProvideViewModel(this.repositoryProvider, this.sessionProvider);
    }
}
