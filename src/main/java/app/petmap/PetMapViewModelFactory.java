package app.petmap;

import analytics.AnalyticsRepository;

import app.clock.Clock;
import app.event.FeatureStore;
import app.factories.FirmwareManager;
import app.location2.LocationProvider;
import app.map.settings.MapSettingsRepository;
import app.messaging.GetConversationByKeyUseCase;
import app.mobile.data.MobileRepository;
import app.pet.data.PetRepository;
import app.poi.filter.PoiRepository;
import app.social2.SocialRepository;
import app.timer.AppTimer;
import app.user.UserRepository;
import app.walk.ActivityPermissionSource;
import app.walk.WalkController;
import app.walk.data.WalkRepository;

import ay.a_2;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.image.u_2;

import network3.NetworkStateProvider;

import tz.c_2;

import app.di3.e_2;

/**
 * Builds PetMapViewModelImpl from twenty providers: nineteen go to its constructor and the last is
 * injected afterwards.
 */
public final class PetMapViewModelFactory implements e_2<PetMapViewModelImpl> {
    /**
     * Field names don't match the types they hold; each field keeps the provider at the same
     * constructor position.
     */
    private final a_2<MelmenoApplication> appProvider;
    private final a_2<UserRepository> mapStyleProvider;
    private final a_2<SocialRepository> petRepositoryProvider;
    private final a_2<PetRepository> userSessionProvider;
    private final a_2<PoiRepository> geoCodingProvider;
    private final a_2<WalkController> poiRepositoryProvider;
    private final a_2<ActivityPermissionSource> routeProvider;
    private final a_2<WalkRepository> trackingProvider;
    private final a_2<MobileRepository> notificationProvider;
    private final a_2<LocationProvider> locationFormatterProvider;
    private final a_2<NetworkStateProvider> mapLayoutProvider;
    private final a_2<FirmwareManager> permissionProvider;
    private final a_2<GetConversationByKeyUseCase> imageLoaderProvider;
    private final a_2<MapSettingsRepository> reportProvider;
    private final a_2<AppTimer> cacheProvider;
    private final a_2<u_2> hostViewProvider;
    private final a_2<Clock> dateFormatterProvider;
    private final a_2<c_2> dispatcherProvider;
    private final a_2<FeatureStore> networkProvider;
    /**
     * Used for member injection only, never passed as a constructor argument.
     */
    private final a_2<AnalyticsRepository> memberInjectorProvider;

    /**
     * Argument order is the contract: get, newInstance and create must all pass the twenty
     * providers in this same order.
     */
    public PetMapViewModelFactory(a_2<MelmenoApplication> provider, a_2<UserRepository> provider2, a_2<SocialRepository> provider3, a_2<PetRepository> provider4, a_2<PoiRepository> provider5, a_2<WalkController> provider6, a_2<ActivityPermissionSource> provider7, a_2<WalkRepository> provider8, a_2<MobileRepository> provider9, a_2<LocationProvider> provider10, a_2<NetworkStateProvider> provider11, a_2<FirmwareManager> provider12, a_2<GetConversationByKeyUseCase> provider13, a_2<MapSettingsRepository> provider14, a_2<AppTimer> provider15, a_2<u_2> provider16, a_2<Clock> provider17, a_2<c_2> provider18, a_2<FeatureStore> provider19, a_2<AnalyticsRepository> provider20) {
        this.appProvider = provider;
        this.mapStyleProvider = provider2;
        this.petRepositoryProvider = provider3;
        this.userSessionProvider = provider4;
        this.geoCodingProvider = provider5;
        this.poiRepositoryProvider = provider6;
        this.routeProvider = provider7;
        this.trackingProvider = provider8;
        this.notificationProvider = provider9;
        this.locationFormatterProvider = provider10;
        this.mapLayoutProvider = provider11;
        this.permissionProvider = provider12;
        this.imageLoaderProvider = provider13;
        this.reportProvider = provider14;
        this.cacheProvider = provider15;
        this.hostViewProvider = provider16;
        this.dateFormatterProvider = provider17;
        this.dispatcherProvider = provider18;
        this.networkProvider = provider19;
        this.memberInjectorProvider = provider20;
    }

    /**
     * Every call reads each provider once and returns a new view model; nothing is cached.
     */
    @Override
    public PetMapViewModelImpl get() {
        return newInstance(this.appProvider, this.mapStyleProvider, this.petRepositoryProvider, this.userSessionProvider, this.geoCodingProvider, this.poiRepositoryProvider, this.routeProvider, this.trackingProvider, this.notificationProvider, this.locationFormatterProvider, this.mapLayoutProvider, this.permissionProvider, this.imageLoaderProvider, this.reportProvider, this.cacheProvider, this.hostViewProvider, this.dateFormatterProvider, this.dispatcherProvider, this.networkProvider, this.memberInjectorProvider);
    }

    public static PetMapViewModelImpl newInstance(a_2<MelmenoApplication> provider, a_2<UserRepository> provider2, a_2<SocialRepository> provider3, a_2<PetRepository> provider4, a_2<PoiRepository> provider5, a_2<WalkController> provider6, a_2<ActivityPermissionSource> provider7, a_2<WalkRepository> provider8, a_2<MobileRepository> provider9, a_2<LocationProvider> provider10, a_2<NetworkStateProvider> provider11, a_2<FirmwareManager> provider12, a_2<GetConversationByKeyUseCase> provider13, a_2<MapSettingsRepository> provider14, a_2<AppTimer> provider15, a_2<u_2> provider16, a_2<Clock> provider17, a_2<c_2> provider18, a_2<FeatureStore> provider19, a_2<AnalyticsRepository> provider20) {
        // Providers are read left to right, 1 through 19, before the constructor runs; a provider
        // that throws stops creation at that point.
        PetMapViewModelImpl petMapViewModelImpl = new PetMapViewModelImpl(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get(), provider13.get(), provider14.get(), provider15.get(), provider16.get(), provider17.get(), provider18.get(), provider19.get());
        // AnalyticsRepository arrives after construction, so it is still unset while the
        // constructor runs.
        LocationHistoryInjectorHelper.injectMembers(petMapViewModelImpl, provider20.get());
        return petMapViewModelImpl;
    }

    /**
     * Only wraps the providers; none is read until get() is called.
     */
    public static PetMapViewModelFactory create(a_2<MelmenoApplication> provider, a_2<UserRepository> provider2, a_2<SocialRepository> provider3, a_2<PetRepository> provider4, a_2<PoiRepository> provider5, a_2<WalkController> provider6, a_2<ActivityPermissionSource> provider7, a_2<WalkRepository> provider8, a_2<MobileRepository> provider9, a_2<LocationProvider> provider10, a_2<NetworkStateProvider> provider11, a_2<FirmwareManager> provider12, a_2<GetConversationByKeyUseCase> provider13, a_2<MapSettingsRepository> provider14, a_2<AppTimer> provider15, a_2<u_2> provider16, a_2<Clock> provider17, a_2<c_2> provider18, a_2<FeatureStore> provider19, a_2<AnalyticsRepository> provider20) {
        return new PetMapViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20);
    }
}
