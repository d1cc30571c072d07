/*
 * Dagger factory that builds a WelriRiaViewModel from six injected providers. Five values go into
 * the constructor by position, and the AnalyticsRepository value is set afterwards through
 * LocationHistoryInjectorHelper.inject. The static create and createViewModel methods let callers
 * build the factory or a view model directly.
 */
package app.welriria;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.walk.walk_diary.WelriRiaViewModel;

import app.core2.InstallIdProvider;

import dagger.internal.Factory;

import app.di.provider.ImageRepository;

import base.LocationHistoryInjectorHelper;

import javax.inject.Provider;

import app.walk.data.UnitFormatter;
import app.walk.data.WalkRepository;

/**
 * Every get() builds a new WelriRiaViewModel from the current provider values, and nothing is
 * cached here.
 */
public final class WelriRiaViewModelFactory implements Factory<WelriRiaViewModel> {

    /**
     * Each field's declared type, not its name, says what it supplies; the order matches the
     * constructor and createViewModel parameters.
     */
    private final Provider<ImageRepository> walkRepository;
    private final Provider<InstallIdProvider> analytics;
    private final Provider<UnitFormatter> walkService;
    private final Provider<MelmenoApplication> application;
    private final Provider<WalkRepository> mapper;
    private final Provider<AnalyticsRepository> preferences;

    public WelriRiaViewModelFactory(Provider<ImageRepository> walkRepository, Provider<InstallIdProvider> analytics, Provider<UnitFormatter> walkService, Provider<MelmenoApplication> application, Provider<WalkRepository> mapper, Provider<AnalyticsRepository> preferences) {
        this.walkRepository = walkRepository;
        this.analytics = analytics;
        this.walkService = walkService;
        this.application = application;
        this.mapper = mapper;
        this.preferences = preferences;
    }

    public static WelriRiaViewModel createViewModel(Provider<ImageRepository> walkRepository, Provider<InstallIdProvider> analytics, Provider<UnitFormatter> walkService, Provider<MelmenoApplication> application, Provider<WalkRepository> mapper, Provider<AnalyticsRepository> preferences){
        // Arguments are positional: ImageRepository, InstallIdProvider, UnitFormatter,
        // MelmenoApplication, WalkRepository, in the constructor's order.
        WelriRiaViewModel welriRiaViewModel = new WelriRiaViewModel(
                walkRepository.get(),
                analytics.get(),
                walkService.get(),
                application.get(),
                mapper.get());
        // Injection happens after construction, so the AnalyticsRepository value is not available
        // inside the WelriRiaViewModel constructor.
        LocationHistoryInjectorHelper.inject(welriRiaViewModel, preferences.get());
        return welriRiaViewModel;
    }

    /**
     * Only stores the providers; no provider's get() runs until get() is called on the factory.
     */
    public static WelriRiaViewModelFactory create(Provider<ImageRepository> walkRepository, Provider<InstallIdProvider> analytics, Provider<UnitFormatter> walkService, Provider<MelmenoApplication> application, Provider<WalkRepository> mapper, Provider<AnalyticsRepository> preferences) {
        return new WelriRiaViewModelFactory(walkRepository, analytics, walkService, application, mapper, preferences);
    }

    @Override
    public WelriRiaViewModel get() {
        return createViewModel(walkRepository, analytics, walkService, application, mapper, preferences);
    }
}
