/*
 * Builds a MelmenoPoiDetailsViewModelImpl from four providers. The application, POI repository and
 * Zendesk providers go into its constructor. The analytics provider is set afterwards through
 * LocationHistoryInjectorHelper. get() resolves every provider again, so each call returns a new
 * view model.
 */
package app.poi.details;

import javax.inject.Provider;

import app.di3.Factory;

import app.poi.filter.PoiRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pet_map.poi_details.melmeno_poi.MelmenoPoiDetailsViewModelImpl;

import base.LocationHistoryInjectorHelper;

import zendesk.ZendeskRepository;

public final class MelmenoPoiDetailsViewModelFactory implements Factory<MelmenoPoiDetailsViewModelImpl> {
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<AnalyticsRepository> analyticsProvider;
    private final Provider<PoiRepository> poiRepositoryProvider;
    private final Provider<ZendeskRepository> sessionProvider;

    /**
     * Parameters come in the order application, POI repository, Zendesk, analytics, which is not
     * the field declaration order; create and newInstance take the same order.
     */
    public MelmenoPoiDetailsViewModelFactory(final Provider<MelmenoApplication> provider, final Provider<PoiRepository> provider2, final Provider<ZendeskRepository> provider3, final Provider<AnalyticsRepository> provider4) {
        this.applicationProvider = provider;
        this.poiRepositoryProvider = provider2;
        this.sessionProvider = provider3;
        this.analyticsProvider = provider4;
    }

    public static MelmenoPoiDetailsViewModelFactory create(final Provider<MelmenoApplication> provider, final Provider<PoiRepository> provider2, final Provider<ZendeskRepository> provider3, final Provider<AnalyticsRepository> provider4) {
        return new MelmenoPoiDetailsViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static MelmenoPoiDetailsViewModelImpl newInstance(final Provider<MelmenoApplication> provider, final Provider<PoiRepository> provider2, final Provider<ZendeskRepository> provider3, final Provider<AnalyticsRepository> provider4) {
        // Providers are resolved in argument order, and the analytics provider is resolved only
        // after the constructor has run. If any provider throws, nothing is returned.
        final MelmenoPoiDetailsViewModelImpl melmenoPoiDetailsViewModelImpl = new MelmenoPoiDetailsViewModelImpl(provider.get(), provider2.get(), provider3.get());
        // The constructor runs without analytics, so analytics is available only once this line
        // completes.
        LocationHistoryInjectorHelper.injectAnalytics(melmenoPoiDetailsViewModelImpl, provider4.get());
        return melmenoPoiDetailsViewModelImpl;
    }

    @Override
    public MelmenoPoiDetailsViewModelImpl get() {
        return newInstance(this.applicationProvider, this.poiRepositoryProvider, this.sessionProvider, this.analyticsProvider);
    }
}
