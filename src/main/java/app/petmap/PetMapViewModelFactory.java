/*
 * Builds PetMapViewModelImpl from twenty injected providers. The constructor stores each provider.
 * get hands all twenty to the static newInstance, so every call builds a new view model and calls
 * get once on each provider. newInstance passes the first nineteen values to the
 * PetMapViewModelImpl constructor in parameter order, from the application through the
 * FeatureStore. Only then does it give the twentieth, the AnalyticsRepository, to
 * LocationHistoryInjectorHelper.injectMembers. create mirrors the constructor for callers that
 * want a factory rather than an instance.
 */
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

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl;

import base.LocationHistoryInjectorHelper;

import com.squareup.picasso.Picasso;

import network3.NetworkStateProvider;

import org.greenrobot.eventbus.EventBus;

import app.di3.Factory;

public final class PetMapViewModelFactory implements Factory<PetMapViewModelImpl> {
    /**
     * Several field names do not match their types: mapStyleProvider supplies UserRepository,
     * petRepositoryProvider supplies SocialRepository, userSessionProvider supplies PetRepository,
     * geoCodingProvider supplies PoiRepository, and poiRepositoryProvider supplies WalkController.
     * Go by the types when wiring.
     */
    private final Provider<MelmenoApplication> appProvider;
    private final Provider<UserRepository> mapStyleProvider;
    private final Provider<SocialRepository> petRepositoryProvider;
    private final Provider<PetRepository> userSessionProvider;
    private final Provider<PoiRepository> geoCodingProvider;
    private final Provider<WalkController> poiRepositoryProvider;
    /**
     * More of the same: routeProvider supplies ActivityPermissionSource, trackingProvider
     * WalkRepository, notificationProvider MobileRepository, locationFormatterProvider
     * LocationProvider and mapLayoutProvider NetworkStateProvider.
     */
    private final Provider<ActivityPermissionSource> routeProvider;
    private final Provider<WalkRepository> trackingProvider;
    private final Provider<MobileRepository> notificationProvider;
    private final Provider<LocationProvider> locationFormatterProvider;
    private final Provider<NetworkStateProvider> mapLayoutProvider;
    /**
     * permissionProvider supplies FirmwareManager, imageLoaderProvider
     * GetConversationByKeyUseCase, reportProvider MapSettingsRepository, cacheProvider AppTimer,
     * hostViewProvider Picasso and dateFormatterProvider Clock.
     */
    private final Provider<FirmwareManager> permissionProvider;
    private final Provider<GetConversationByKeyUseCase> imageLoaderProvider;
    private final Provider<MapSettingsRepository> reportProvider;
    private final Provider<AppTimer> cacheProvider;
    private final Provider<Picasso> hostViewProvider;
    private final Provider<Clock> dateFormatterProvider;
    private final Provider<EventBus> dispatcherProvider;
    private final Provider<FeatureStore> networkProvider;
    /**
     * memberInjectorProvider is the only provider not passed to the constructor. It is used after
     * construction.
     */
    private final Provider<AnalyticsRepository> memberInjectorProvider;

    /**
     * Arguments are stored in the same order they are received. get relies on that order when it
     * forwards them to newInstance.
     */
    public PetMapViewModelFactory(Provider<MelmenoApplication> provider, Provider<UserRepository> provider2, Provider<SocialRepository> provider3, Provider<PetRepository> provider4, Provider<PoiRepository> provider5, Provider<WalkController> provider6, Provider<ActivityPermissionSource> provider7, Provider<WalkRepository> provider8, Provider<MobileRepository> provider9, Provider<LocationProvider> provider10, Provider<NetworkStateProvider> provider11, Provider<FirmwareManager> provider12, Provider<GetConversationByKeyUseCase> provider13, Provider<MapSettingsRepository> provider14, Provider<AppTimer> provider15, Provider<Picasso> provider16, Provider<Clock> provider17, Provider<EventBus> provider18, Provider<FeatureStore> provider19, Provider<AnalyticsRepository> provider20) {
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

    @Override
    public PetMapViewModelImpl get() {
        // Forwards the providers themselves rather than their values, so each get call resolves
        // all dependencies again.
        return newInstance(this.appProvider, this.mapStyleProvider, this.petRepositoryProvider, this.userSessionProvider, this.geoCodingProvider, this.poiRepositoryProvider, this.routeProvider, this.trackingProvider, this.notificationProvider, this.locationFormatterProvider, this.mapLayoutProvider, this.permissionProvider, this.imageLoaderProvider, this.reportProvider, this.cacheProvider, this.hostViewProvider, this.dateFormatterProvider, this.dispatcherProvider, this.networkProvider, this.memberInjectorProvider);
    }

    public static PetMapViewModelImpl newInstance(Provider<MelmenoApplication> provider, Provider<UserRepository> provider2, Provider<SocialRepository> provider3, Provider<PetRepository> provider4, Provider<PoiRepository> provider5, Provider<WalkController> provider6, Provider<ActivityPermissionSource> provider7, Provider<WalkRepository> provider8, Provider<MobileRepository> provider9, Provider<LocationProvider> provider10, Provider<NetworkStateProvider> provider11, Provider<FirmwareManager> provider12, Provider<GetConversationByKeyUseCase> provider13, Provider<MapSettingsRepository> provider14, Provider<AppTimer> provider15, Provider<Picasso> provider16, Provider<Clock> provider17, Provider<EventBus> provider18, Provider<FeatureStore> provider19, Provider<AnalyticsRepository> provider20) {
        // Java evaluates arguments left to right, so provider through provider19 are resolved in
        // that order before construction starts. Adding a dependency means changing the
        // constructor call, the field list, both static methods and the constructor parameter
        // order together.
        PetMapViewModelImpl petMapViewModelImpl = new PetMapViewModelImpl(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get(), provider13.get(), provider14.get(), provider15.get(), provider16.get(), provider17.get(), provider18.get(), provider19.get());
        // Injection happens after construction, so the PetMapViewModelImpl constructor cannot rely
        // on the analytics member being set.
        LocationHistoryInjectorHelper.injectMembers(petMapViewModelImpl, provider20.get());
        return petMapViewModelImpl;
    }

    public static PetMapViewModelFactory create(Provider<MelmenoApplication> provider, Provider<UserRepository> provider2, Provider<SocialRepository> provider3, Provider<PetRepository> provider4, Provider<PoiRepository> provider5, Provider<WalkController> provider6, Provider<ActivityPermissionSource> provider7, Provider<WalkRepository> provider8, Provider<MobileRepository> provider9, Provider<LocationProvider> provider10, Provider<NetworkStateProvider> provider11, Provider<FirmwareManager> provider12, Provider<GetConversationByKeyUseCase> provider13, Provider<MapSettingsRepository> provider14, Provider<AppTimer> provider15, Provider<Picasso> provider16, Provider<Clock> provider17, Provider<EventBus> provider18, Provider<FeatureStore> provider19, Provider<AnalyticsRepository> provider20) {
        return new PetMapViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20);
    }
}
