/*
 * Creates a TagPairingSuccessViewModelImpl from a UserRepository and then injects an
 * AnalyticsRepository into it through LocationHistoryInjectorHelper. get() forwards the stored
 * providers to proxyProvideViewModel, so every call builds a separate view model.
 */
package app.pairing.success;

import com.bralator.melmeno.pairing.success.TagPairingSuccessViewModelImpl;

import dagger.internal.Factory;

import base.LocationHistoryInjectorHelper;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.user.UserRepository;

public final class TagPairingSuccessViewModelFactory implements Factory<TagPairingSuccessViewModelImpl> {
    private final Provider<UserRepository> repositoryProvider;
    /**
     * Supplies the AnalyticsRepository handed to member injection, not to the constructor.
     */
    private final Provider<AnalyticsRepository> sessionProvider;

    public TagPairingSuccessViewModelFactory(Provider<UserRepository> repositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static TagPairingSuccessViewModelImpl proxyProvideViewModel(Provider<UserRepository> repositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
        TagPairingSuccessViewModelImpl impl = new TagPairingSuccessViewModelImpl(repositoryProvider.get());
        // Injection follows construction, so the analytics repository is unavailable inside the
        // constructor but set before the view model is returned.
        LocationHistoryInjectorHelper.injectMembers(impl, sessionProvider.get());
        return impl;
    }

    public static TagPairingSuccessViewModelFactory create(Provider<UserRepository> repositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
        return new TagPairingSuccessViewModelFactory(repositoryProvider, sessionProvider);
    }

    @Override // ValueProvider
    public TagPairingSuccessViewModelImpl get() {
        return proxyProvideViewModel(this.repositoryProvider, this.sessionProvider);
    }
}
