package app.poidetails;

import ay.a_2;

import analytics.AnalyticsRepository;

import app.poi.filter.PoiRepository;

import app.di3.e_2;

import com.bralator.melmeno.pet_map.poi_details.partner_yelp_poi.PoiDetailsViewModelImpl;

import injection.LocationHistoryInjectorHelper;

/**
 * Builds a new PoiDetailsViewModelImpl on every get(); this factory keeps no instance of its own.
 */
public final class PoiDetailsViewModelFactory implements e_2<PoiDetailsViewModelImpl> {

    private final a_2<AnalyticsRepository> analyticsRepositoryProvider;
    private final a_2<PoiRepository> yelpRepositoryProvider;

    /**
     * Arguments are repository first, then analytics, which is the reverse of the field
     * declaration order.
     */
    public PoiDetailsViewModelFactory(a_2<PoiRepository> provider, a_2<AnalyticsRepository> provider2) {
        this.yelpRepositoryProvider = provider;
        this.analyticsRepositoryProvider = provider2;
    }

    public static PoiDetailsViewModelImpl newInstance(a_2<PoiRepository> provider, a_2<AnalyticsRepository> provider2) {
        PoiDetailsViewModelImpl impl = new PoiDetailsViewModelImpl(provider.get());
        // Analytics is set after construction, so the impl must not use it from inside its
        // constructor.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(impl, provider2.get());
        return impl;
    }

    public static PoiDetailsViewModelFactory create(a_2<PoiRepository> provider, a_2<AnalyticsRepository> provider2) {
        return new PoiDetailsViewModelFactory(provider, provider2);
    }

    @Override
    public PoiDetailsViewModelImpl get() {
        return newInstance(this.yelpRepositoryProvider, this.analyticsRepositoryProvider);
    }
}
