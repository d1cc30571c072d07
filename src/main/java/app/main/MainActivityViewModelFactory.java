/*
 * Builds MainActivityViewModelImpl instances for Dagger from twelve javax.inject providers.
 * newInstance and the constructor only store the providers, so no dependency is resolved until
 * get() is called. Each get() delegates to the static create, which calls get() on all twelve
 * providers and passes eleven of the results to the MainActivityViewModelImpl constructor. It then
 * sets the AnalyticsRepository on the finished object through LocationHistoryInjectorHelper. A new
 * view model is constructed on every get(); whether the dependencies themselves are shared depends
 * on what each provider returns.
 */
package app.main;

import javax.inject.Provider;

import analytics.AnalyticsRepository;
import app.config.ConfigRepository;
import app.config.usecase.ChangeLogUseCase;
import app.event.FeatureStore;
import app.link.DeepLinkHandler;
import app.pet.data.PetRepository;
import app.poi.filter.PoiRepository;
import app.social2.SocialRepository;
import app.user.UserRepository;
import app.walk.WalkController;

import base.LocationHistoryInjectorHelper;

import com.bralator.common.app.beacons.BeaconDetectionManager;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl;

import dagger.internal.Factory;

/**
 * Factory to inject dependencies to MainActivityViewModelImpl.
 */
public final class MainActivityViewModelFactory implements Factory<MainActivityViewModelImpl> {

    /**
     * One provider per dependency, in the order create passes them to the view model. The
     * AnalyticsRepository provider comes last because it is injected after construction rather
     * than through the constructor.
     */
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<UserRepository> sessionProvider;
    private final Provider<SocialRepository> preferencesProvider;
    private final Provider<PetRepository> apiProvider;
    private final Provider<PoiRepository> locationProvider;
    private final Provider<BeaconDetectionManager> beaconManagerProvider;
    private final Provider<WalkController> socialRepositoryProvider;
    private final Provider<DeepLinkHandler> analyticsProvider;
    private final Provider<FeatureStore> notificationProvider;
    private final Provider<ChangeLogUseCase> configProvider;
    private final Provider<ConfigRepository> mediaProvider;
    private final Provider<AnalyticsRepository> subscriptionProvider;

    /**
     * @param applicationProvider    provider of application
     * @param sessionProvider        provider of repository
     * @param preferencesProvider    provider of repository
     * @param apiProvider            provider of repository
     * @param locationProvider       provider of repository
     * @param beaconManagerProvider  provider of manager
     * @param socialRepositoryProvider  provider of controller
     * @param analyticsProvider          provider of handler
     * @param notificationProvider          provider of store
     * @param configProvider          provider of use case
     * @param mediaProvider          provider of repository
     * @param subscriptionProvider      provider of analytics
     */
    public MainActivityViewModelFactory(
            Provider<MelmenoApplication> applicationProvider,
            Provider<UserRepository> sessionProvider,
            Provider<SocialRepository> preferencesProvider,
            Provider<PetRepository> apiProvider,
            Provider<PoiRepository> locationProvider,
            Provider<BeaconDetectionManager> beaconManagerProvider,
            Provider<WalkController> socialRepositoryProvider,
            Provider<DeepLinkHandler> analyticsProvider,
            Provider<FeatureStore> notificationProvider,
            Provider<ChangeLogUseCase> configProvider,
            Provider<ConfigRepository> mediaProvider,
            Provider<AnalyticsRepository> subscriptionProvider) {
        // Stores references only and calls no provider here. A provider that fails or returns null
        // therefore shows up later, inside get().
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.locationProvider = locationProvider;
        this.beaconManagerProvider = beaconManagerProvider;
        this.socialRepositoryProvider = socialRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.notificationProvider = notificationProvider;
        this.configProvider = configProvider;
        this.mediaProvider = mediaProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Each call goes through create and yields a fresh MainActivityViewModelImpl. A caller that
     * needs a single instance must keep the first one it receives.
     */
    @Override
    public MainActivityViewModelImpl get() {
        return create(
                applicationProvider,
                sessionProvider,
                preferencesProvider,
                apiProvider,
                locationProvider,
                beaconManagerProvider,
                socialRepositoryProvider,
                analyticsProvider,
                notificationProvider,
                configProvider,
                mediaProvider,
                subscriptionProvider);
    }

    /**
     * Can be called without a factory object. It resolves every provider eagerly, so all twelve
     * dependencies are obtained even though only eleven go to the constructor.
     */
    public static MainActivityViewModelImpl create(
            Provider<MelmenoApplication> applicationProvider,
            Provider<UserRepository> sessionProvider,
            Provider<SocialRepository> preferencesProvider,
            Provider<PetRepository> apiProvider,
            Provider<PoiRepository> locationProvider,
            Provider<BeaconDetectionManager> beaconManagerProvider,
            Provider<WalkController> socialRepositoryProvider,
            Provider<DeepLinkHandler> analyticsProvider,
            Provider<FeatureStore> notificationProvider,
            Provider<ChangeLogUseCase> configProvider,
            Provider<ConfigRepository> mediaProvider,
            Provider<AnalyticsRepository> subscriptionProvider) {
        // Argument order must match the constructor: application, UserRepository,
        // SocialRepository, PetRepository, PoiRepository, BeaconDetectionManager, WalkController,
        // DeepLinkHandler, FeatureStore, ChangeLogUseCase, ConfigRepository. Read each argument's
        // role from its Provider type rather than its parameter name.
        MainActivityViewModelImpl instance = new MainActivityViewModelImpl(
                applicationProvider.get(),
                sessionProvider.get(),
                preferencesProvider.get(),
                apiProvider.get(),
                locationProvider.get(),
                beaconManagerProvider.get(),
                socialRepositoryProvider.get(),
                analyticsProvider.get(),
                notificationProvider.get(),
                configProvider.get(),
                mediaProvider.get()
        );
        // Runs only after the constructor has returned, so nothing the constructor does can use
        // the AnalyticsRepository supplied here.
        LocationHistoryInjectorHelper.injectAnalytics(instance, subscriptionProvider.get());

        return instance;
    }

    /**
     * Static entry point equivalent to the constructor. It keeps the same parameter order and
     * calls no provider.
     */
    public static MainActivityViewModelFactory newInstance(
            Provider<MelmenoApplication> applicationProvider,
            Provider<UserRepository> sessionProvider,
            Provider<SocialRepository> preferencesProvider,
            Provider<PetRepository> apiProvider,
            Provider<PoiRepository> locationProvider,
            Provider<BeaconDetectionManager> beaconManagerProvider,
            Provider<WalkController> socialRepositoryProvider,
            Provider<DeepLinkHandler> analyticsProvider,
            Provider<FeatureStore> notificationProvider,
            Provider<ChangeLogUseCase> configProvider,
            Provider<ConfigRepository> mediaProvider,
            Provider<AnalyticsRepository> subscriptionProvider) {
        return new MainActivityViewModelFactory(
                applicationProvider,
                sessionProvider,
                preferencesProvider,
                apiProvider,
                locationProvider,
                beaconManagerProvider,
                socialRepositoryProvider,
                analyticsProvider,
                notificationProvider,
                configProvider,
                mediaProvider,
                subscriptionProvider);
    }

}
