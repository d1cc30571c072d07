/*
 * Builds a PoiDetailsViewModelImpl for an injector in two steps: the constructor receives a
 * PoiRepository, and LocationHistoryInjectorHelper then sets its AnalyticsRepository. get reads
 * both providers on every call and returns a new view model each time, never a shared one.
 */
package app.poidetails;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.poi.filter.PoiRepository;

import app.di3.Factory;

import com.bralator.melmeno.pet_map.poi_details.partner_yelp_poi.PoiDetailsViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class PoiDetailsViewModelFactory implements Factory<PoiDetailsViewModelImpl> {

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<PoiRepository> yelpRepositoryProvider;

    public PoiDetailsViewModelFactory(Provider<PoiRepository> provider, Provider<AnalyticsRepository> provider2) {
        this.yelpRepositoryProvider = provider;
        this.analyticsRepositoryProvider = provider2;
    }

    public static PoiDetailsViewModelImpl newInstance(Provider<PoiRepository> provider, Provider<AnalyticsRepository> provider2) {
        // The analytics repository is set only after construction, so the view model's constructor
        // runs before that repository is present.
        PoiDetailsViewModelImpl impl = new PoiDetailsViewModelImpl(provider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(impl, provider2.get());
        return impl;
    }

    public static PoiDetailsViewModelFactory create(Provider<PoiRepository> provider, Provider<AnalyticsRepository> provider2) {
        return new PoiDetailsViewModelFactory(provider, provider2);
    }

    @Override
    public PoiDetailsViewModelImpl get() {
        return newInstance(this.yelpRepositoryProvider, this.analyticsRepositoryProvider);
    }
}
