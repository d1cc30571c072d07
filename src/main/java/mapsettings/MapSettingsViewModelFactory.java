/*
 * Dagger Factory for MapSettingsViewModelImpl. Each get() resolves all three providers, builds a
 * new view model from the settings and social repositories, and then sets the analytics repository
 * through LocationHistoryInjectorHelper. The static create only wraps the providers, and
 * createViewModel does the actual building for both entry points.
 */
package mapsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.pet_map.settings.MapSettingsViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.map.settings.MapSettingsRepository;

import app.social2.SocialRepository;

import analytics.AnalyticsRepository;

public final class MapSettingsViewModelFactory implements Factory<MapSettingsViewModelImpl> {
    /**
     * The providers are kept unresolved and read only inside createViewModel, once per built
     * instance.
     */
    private final Provider<MapSettingsRepository> settingsProvider;

    private final Provider<SocialRepository> repositoryProvider;

    private final Provider<AnalyticsRepository> eventsProvider;

    public MapSettingsViewModelFactory(Provider<MapSettingsRepository> settingsProvider,
            Provider<SocialRepository> repositoryProvider,
            Provider<AnalyticsRepository> eventsProvider) {
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    public static MapSettingsViewModelImpl createViewModel(
            Provider<MapSettingsRepository> settingsProvider,
            Provider<SocialRepository> repositoryProvider,
            Provider<AnalyticsRepository> eventsProvider) {
        // The view model is built first and the analytics repository is injected after that, so
        // the constructor runs without it set.
        MapSettingsViewModelImpl instance = new MapSettingsViewModelImpl(settingsProvider.get(), repositoryProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, eventsProvider.get());
        return instance;
    }

    /**
     * Returns a factory around the given providers; nothing is resolved until get is called.
     */
    public static MapSettingsViewModelFactory create(
            Provider<MapSettingsRepository> settingsProvider,
            Provider<SocialRepository> repositoryProvider,
            Provider<AnalyticsRepository> eventsProvider) {
        return new MapSettingsViewModelFactory(settingsProvider, repositoryProvider, eventsProvider);
    }

    @Override
    public MapSettingsViewModelImpl get() {
        // Each call returns a new MapSettingsViewModelImpl, because createViewModel always
        // constructs one.
        return createViewModel(this.settingsProvider, this.repositoryProvider, this.eventsProvider);
    }
}
