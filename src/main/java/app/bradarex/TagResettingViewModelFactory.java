/*
 * Builds TagResettingViewModelImpl instances for dependency injection. The application provider
 * feeds the constructor, and the analytics repository is set on the new instance afterwards
 * through LocationHistoryInjectorHelper.
 */
package app.bradarex;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.resetting.TagResettingViewModelImpl;

import base.LocationHistoryInjectorHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagResettingViewModelFactory implements Factory<TagResettingViewModelImpl> {
    private final Provider<MelmenoApplication> appProvider;
    private final Provider<AnalyticsRepository> repositoryProvider;

    public TagResettingViewModelFactory(Provider<MelmenoApplication> appProvider, Provider<AnalyticsRepository> repositoryProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TagResettingViewModelImpl get() {
        return createViewModel(appProvider, repositoryProvider);
    }

    // Each call constructs a new view model from appProvider and then injects the analytics
    // repository. Code running inside the constructor therefore cannot yet see the analytics
    // repository.
    public static TagResettingViewModelImpl createViewModel(Provider<MelmenoApplication> appProvider, Provider<AnalyticsRepository> repositoryProvider) {
        TagResettingViewModelImpl instance = new TagResettingViewModelImpl(appProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, repositoryProvider.get());
        return instance;
    }

    // Only stores the providers; neither provider is queried until get() is called.
    public static TagResettingViewModelFactory create(Provider<MelmenoApplication> appProvider, Provider<AnalyticsRepository> repositoryProvider) {
        return new TagResettingViewModelFactory(appProvider, repositoryProvider);
    }
}
