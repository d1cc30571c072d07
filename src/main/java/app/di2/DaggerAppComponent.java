package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;

import analytics.AnalyticsApiFactory;
import analytics.AnalyticsHelperFactory;
import analytics.AnalyticsModule;
import analytics.AnalyticsRepository;
import analytics.AnalyticsRepositoryFactory;
import analytics.AnalyticsTrackerFactory;
import analytics.EventLogApiFactory;
import api.BackendRequestHandler;
import api.ErrorResponseMapper;
import api.ErrorResponseMapperFactory;
import api.GoogleApiConnectionFactory;
import api2.ApiModule;
import api2.ApiServiceFactory;
import app.auth.AuthManager;
import app.auth.AuthManagerFactory;
import app.backupprefs.NoBackupPreferencesFactory;
import app.config.ConfigRepository;
import app.config.ConfigRepositoryFactory;
import app.config.DataSourceFactory;
import app.config.rest.ConfigRestService;
import app.core2.BaseBottomSheetFragment;
import app.core2.BottomSheetInjector;
import app.core2.CoroutineDispatchers;
import app.core2.InstallIdProvider;
import app.core2.InstallIdProviderFactory;
import app.di.FcmRepository;
import app.event.DefaultFeatureStore;
import app.event.FeatureStore;
import app.factories.FirmwareManager;
import app.factories.StoreViewModelFactory;
import app.fcm.FcmPreferencesModule;
import app.fcm.FcmPreferencesProvider;
import app.invites.data.GuardiansRemoteDataSource;
import app.invites.data.GuardiansRepository;
import app.jallenor.JalleNorClient;
import app.jallenor.StompClient;
import app.link.DeepLinkHandler;
import app.messaging.ChatObserverUseCase;
import app.messaging.ConnectDmUseCase;
import app.messaging.ConnectDmUseCaseFactory;
import app.messaging.ErrorWatchUseCase;
import app.messaging.ErrorWatchUseCaseFactory;
import app.messaging.api.ChatApi;
import app.mobile.MobileApiProvider;
import app.mobile.MobileModule;
import app.mobile.data.MobileRepository;
import app.mobile.data.PreferencesStoreProvider;
import app.mobile.data.SessionRepositoryFactory;
import app.network.ErrorConverterProvider;
import app.network.RetrofitProvider;
import app.network.api2.AuthApi;
import app.network.api2.UserApi;
import app.notification.NotificationStatusUseCase;
import app.notification.NotificationStatusUseCaseFactory;
import app.notification.data2.NotificationRepository;
import app.notification.data2.NotificationRepositoryFactory;
import app.pet.data.PetInteractorFactory;
import app.pet.data.PetLocalDataSourceFactory;
import app.pet.data.PetRepository;
import app.pet.data.PetRepositoryFactory;
import app.poi.filter.PoiCategoryFilterStoreFactory;
import app.poi.filter.PoiFilterRepositoryFactory;
import app.poi.filter.PoiFilterUseCaseFactory;
import app.poi.filter.PoiRepository;
import app.ralbevia.di.PetApiFactory;
import app.ralbevia.di.PetPreferencesFactory;
import app.ralbevia.di.RalbeViaApiFactory;
import app.ralbevia.di.RalbeViaNetworkModule;
import app.ralbevia.di.RalbeViaPreferencesFactory;
import app.social2.SocialLocalDataSourceFactory;
import app.social2.SocialRemoteDataSourceFactory;
import app.social2.SocialRepository;
import app.social2.SocialRepositoryFactory;
import app.user.SessionFactory;
import app.user.UserPreferencesFactory;
import app.user.UserRepository;
import app.version.VersionCheckInterceptorFactory;
import app.viewmodel.AppViewModelFactory;
import app.maintenance.MaintenanceInterceptor_Factory;
import auth.AccessTokenInterceptor;
import auth.MobileTokenInterceptor;
import auth.TokenRefresher;
import auth.TokenRepository;
import com.bralator.common.room.MelmenoDatabase;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindWorker;
import com.bralator.melmeno.walk.WalkService;
import com.bralator.melmeno.walk.walk_summary.WalkSummaryViewModel;
import app.ui.view.WalkSummaryViewModel_Factory;
import preferences.WalkPreferences;
import altafen.AltaFenFragment;
import welriria.WelriRiaFragment;
import welriria.WelriRiaFragmentInjector;
import com.bralator.melmeno.walk.share_walk.ShareWalkViewModel;
import com.bralator.melmeno.walk.walk_diary.WelriRiaViewModel;
import app.di.module.AppProvidesModule;
import app.di.module.FitnessDataSourceManagerFactory;
import app.di.module.UnfinishedWalkReminderFactory;
import app.di.module.WalkApiFactory;
import app.di.module.WalkDaoFactory;
import app.di.module.WalkManagerFactory;
import app.di.module.WalksDataFormatterFactory;
import app.di.provider.ImageRepository;
import app.walk.WalkController;
import app.walk.WalkServiceInjector;
import app.walk.data.UnitFormatter;
import app.walk.data.WalkRemoteDataSource;
import app.walk.data.WalkRepository;
import app.walk.share.ShareWalkViewModelFactory;
import app.welriria.WelriRiaViewModelFactory;
import auth.GoogleAuthManager;
import di.network.NetworkModule_ProvideStoreFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.network.NetworkModule_ProvideAuthApiFactory;
import di.network.NetworkModule_ProvideAuthHttpClientFactory;
import di.network.NetworkModule_ProvideAuthRetrofitFactory;
import di.network.NetworkModule_ProvideMobileHttpClientFactory;
import di.network.NetworkModule_ProvideMobileRetrofitFactory;
import di.network.NetworkModule_ProvideSessionApiFactory;
import di.network.NetworkModule_ProvideSharedPreferencesFactory;
import di.serviceapi.ServiceApiModule;
import di.serviceapi.ServiceApiModule_ProvideConfigRestServiceFactory;
import di.serviceapi.ServiceApiModule_ProvideServiceApiFactory;
import injection.CommunicationModule;
import injection.CommunicationRepositoryFactory;
import injection.CommunicationRestServiceFactory;
import injection.ManagerFactory;
import injection.network.ApiServiceProvider;
import injection.network.PreferencesProvider;
import injection.network.SecondApiServiceProvider;
import home2.SheetDialogFragment;
import invites.InviteApi;
import com.squareup.picasso.Picasso;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import network3.NetworkMonitor;
import network3.NetworkStateProvider;
import notifications.NotificationsApi;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Converter;
import retrofit2.Retrofit;
import social.di.SharedPreferencesFactory;
import social.di.SocialApiFactory;
import social.di.SocialModule;
import social.di.SocialPrefsApiFactory;
import useragent.UserAgentInterceptor;
import useragent.UserAgentInterceptorFactory;

/**
 * The application component. No annotation processor runs in this build, so this class is written
 * by hand in the shape of Dagger's generated components: module instances, one Provider field a
 * binding (the app-wide ones wrapped in DoubleCheck), and one dagger.android subcomponent a screen.
 *
 * How a part joins, as its classes come into the build:
 * - a binding: a Provider field set in initialize() from the module's factory, e.g.
 *   {@code clockProvider = ClockFactory.create(coreModule);}; an app-wide one is wrapped in
 *   {@code DoubleCheck.provider(...)}. Where a factory is not in the build yet, a lambda calls the
 *   module or constructor the factory would call; the factory replaces it when it comes in.
 * - an activity, fragment or service: one line in androidInjectors(), typed as its subcomponent
 *   interface from this package where there is one, and a method injectX(X) that sets its @Inject
 *   fields (through its members injector where the tree has one):
 *   {@code put(map, XFragment.class, (XFragmentSubcomponent) this::injectXFragment);}
 * - a view model: one line in viewModels(); AppViewModelFactory reads that map.
 * - a worker: one line in workers(); WorkerFactoryImpl reads that map.
 *
 * Retrofit: APIs of a signed-in user go through authRetrofitProvider (bearer token, refreshed by
 * AccessTokenInterceptor); AuthApi and the calls that also work signed out through
 * mobileRetrofitProvider.
 */
public final class DaggerAppComponent implements AndroidInjector<MelmenoApplication> {
  private final MelmenoApplication application;

  private final AppModule appModule = new AppModule();
  private final CoreModule coreModule = new CoreModule();
  private final DatabaseModule databaseModule = new DatabaseModule();
  private final RepositoryModule repositoryModule = new RepositoryModule();
  private final app.network.NetworkModule networkModule = new app.network.NetworkModule();
  private final di.network.NetworkModule authNetworkModule = new di.network.NetworkModule();
  private final ServiceApiModule serviceApiModule = new ServiceApiModule();
  private final CommunicationModule communicationModule = new CommunicationModule();
  private final SocialModule socialModule = new SocialModule();
  private final ApiModule apiModule = new ApiModule();
  private final RalbeViaNetworkModule ralbeViaNetworkModule = new RalbeViaNetworkModule();
  private final injection.network.AppModule poiModule = new injection.network.AppModule();
  private final MobileModule mobileModule = new MobileModule();
  private final AnalyticsModule analyticsModule = new AnalyticsModule();
  private final FcmPreferencesModule fcmPreferencesModule = new FcmPreferencesModule();
  private final AppProvidesModule appProvidesModule = new AppProvidesModule();
  private final StoreModule storeModule = new StoreModule();
  private final app.di.beacon.BeaconModule beaconModule = new app.di.beacon.BeaconModule();

  private Provider<Context> contextProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  private Provider<MelmenoDatabase> databaseProvider;
  private Provider<SharedPreferences> tokenPreferencesProvider;
  private Provider<TokenRepository> tokenRepositoryProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<Converter<ResponseBody, ErrorResponseDto>> errorConverterProvider;
  private Provider<ErrorResponseMapper> errorResponseMapperProvider;
  private Provider<BackendRequestHandler> backendRequestHandlerProvider;
  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<MobileTokenInterceptor> mobileTokenInterceptorProvider;
  private Provider<OkHttpClient> mobileHttpClientProvider;
  private Provider<Retrofit> mobileRetrofitProvider;
  private Provider<AuthApi> authApiProvider;
  private Provider<TokenRefresher> tokenRefresherProvider;
  private Provider<AuthManager> authManagerProvider;
  private Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;
  private Provider<OkHttpClient> authHttpClientProvider;
  private Provider<Retrofit> authRetrofitProvider;
  private Provider<UserApi> userApiProvider;
  private Provider<NetworkStateProvider> networkStateProvider;
  private Provider<NetworkMonitor> networkMonitorProvider;
  private Provider<FeatureStore> featureStoreProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<InstallIdProvider> installIdProvider;
  private Provider<MobileRepository> mobileRepositoryProvider;
  private Provider<FcmRepository> fcmRepositoryProvider;
  private Provider<PoiRepository> poiRepositoryProvider;
  private Provider<GuardiansRepository> guardiansRepositoryProvider;
  private Provider<app.invites.data.InviteRepository> inviteRepositoryProvider;
  private Provider<PetRepository> petRepositoryProvider;
  private Provider<SocialRepository> socialRepositoryProvider;
  private Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider;
  private Provider<StompClient> stompClientProvider;
  private Provider<JalleNorClient> jalleNorClientProvider;
  private Provider<ChatApi> chatRepositoryProvider;
  private Provider<ConnectDmUseCase> connectDmUseCaseProvider;
  private Provider<ChatObserverUseCase> chatObserverUseCaseProvider;
  private Provider<ErrorWatchUseCase> errorWatchUseCaseProvider;
  private Provider<NotificationRepository> notificationRepositoryProvider;
  private Provider<NotificationStatusUseCase> notificationStatusUseCaseProvider;
  private Provider<ConfigRestService> configRestServiceProvider;
  private Provider<ConfigRepository> configRepositoryProvider;
  private Provider<FirmwareManager> firmwareManagerProvider;
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;
  private Provider<app.shop2.CheckoutController> checkoutControllerProvider;
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<UnitFormatter> walksDataFormatterProvider;
  private Provider<WalkRepository> walkRepositoryProvider;
  private Provider<WalkController> walkManagerProvider;
  private Provider<GoogleAuthManager> googleAuthManagerProvider;
  private Provider<ImageRepository> imageRepositoryProvider;
  private Provider<app.beacon.BeaconRepository> beaconRepositoryProvider;
  private Provider<com.bralator.common.app.beacons.BeaconDetectionManager> beaconDetectionManagerProvider;

  private DaggerAppComponent(MelmenoApplication application) {
    this.application = application;
    initialize();
  }

  public static Factory factory() {
    return new Factory();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize() {
    contextProvider = InstanceFactory.create(application);
    eventBusProvider = DoubleCheck.provider(appModule::provideEventBus);
    coroutineDispatchersProvider = DoubleCheck.provider(RepositoryFactory.create(appModule));
    databaseProvider = () -> databaseModule.provideDatabase(contextProvider.get());
    tokenPreferencesProvider = DoubleCheck.provider(NetworkModule_ProvideSharedPreferencesFactory.create(authNetworkModule, contextProvider));
    tokenRepositoryProvider = DoubleCheck.provider(() -> new TokenRepository(tokenPreferencesProvider));

    retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(networkModule));
    errorConverterProvider = DoubleCheck.provider(ErrorConverterProvider.create(networkModule, retrofitProvider));
    errorResponseMapperProvider = ErrorResponseMapperFactory.create(errorConverterProvider);
    backendRequestHandlerProvider = GoogleApiConnectionFactory.create(errorResponseMapperProvider);
    userAgentInterceptorProvider = UserAgentInterceptorFactory.create(DoubleCheck.provider(AppModuleUserAgentFactory.create(appModule, contextProvider)));
    httpClientProvider = DoubleCheck.provider(HttpClientProvider.create(appModule, VersionCheckInterceptorFactory.create(eventBusProvider, errorConverterProvider),
        userAgentInterceptorProvider, MaintenanceInterceptor_Factory.create(eventBusProvider)));
    mobileTokenInterceptorProvider = () -> new MobileTokenInterceptor(tokenRepositoryProvider.get());
    mobileHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideMobileHttpClientFactory.create(authNetworkModule, httpClientProvider, mobileTokenInterceptorProvider));
    mobileRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideMobileRetrofitFactory.create(authNetworkModule, retrofitProvider, mobileHttpClientProvider));
    authApiProvider = DoubleCheck.provider(NetworkModule_ProvideAuthApiFactory.create(authNetworkModule, mobileRetrofitProvider));
    tokenRefresherProvider = DoubleCheck.provider(() -> new TokenRefresher(authApiProvider, tokenRepositoryProvider.get(), errorResponseMapperProvider.get()));

    // AuthManager and the repositories it signs out reach each other: a DelegateFactory closes the cycle.
    dagger.internal.DelegateFactory<AuthManager> authManagerDelegate = new dagger.internal.DelegateFactory<>();
    authManagerProvider = authManagerDelegate;
    accessTokenInterceptorProvider = DoubleCheck.provider(() -> new AccessTokenInterceptor(tokenRepositoryProvider.get(), tokenRefresherProvider.get(), authManagerProvider, errorConverterProvider.get()));
    authHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthHttpClientFactory.create(authNetworkModule, httpClientProvider, accessTokenInterceptorProvider));
    authRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideAuthRetrofitFactory.create(authNetworkModule, retrofitProvider, authHttpClientProvider));
    userApiProvider = DoubleCheck.provider(NetworkModule_ProvideSessionApiFactory.create(authNetworkModule, authRetrofitProvider));
    networkStateProvider = DoubleCheck.provider(() -> appModule.provideNetworkStatusProvider(contextProvider.get()));
    networkMonitorProvider = DoubleCheck.provider(() -> appModule.provideConnectivityObserver(contextProvider.get()));
    // FeatureStoreFactory (ServiceModule.provideFeatureStore) replaces this once ServiceModule is in the build.
    featureStoreProvider = DoubleCheck.provider(() -> new DefaultFeatureStore(eventBusProvider.get()));
    userRepositoryProvider = DoubleCheck.provider(SessionFactory.create(
        UserPreferencesFactory.create(contextProvider),
        app.user.RepositoryFactory.create(userApiProvider, coroutineDispatchersProvider, backendRequestHandlerProvider),
        featureStoreProvider, coroutineDispatchersProvider));
    installIdProvider = DoubleCheck.provider(InstallIdProviderFactory.create(NoBackupPreferencesFactory.create(contextProvider)));
    mobileRepositoryProvider = DoubleCheck.provider(() -> new MobileRepository(
        SessionRepositoryFactory.create(MobileApiProvider.create(mobileModule, mobileRetrofitProvider), backendRequestHandlerProvider, coroutineDispatchersProvider).get(),
        PreferencesStoreProvider.create(tokenPreferencesProvider, contextProvider).get()));
    fcmRepositoryProvider = DoubleCheck.provider(app.di.AppDependencyFactory.create(mobileRepositoryProvider, coroutineDispatchersProvider,
        installIdProvider, authManagerProvider, FcmPreferencesProvider.create(fcmPreferencesModule, contextProvider)));
    poiRepositoryProvider = DoubleCheck.provider(PoiFilterUseCaseFactory.create(
        PoiFilterRepositoryFactory.create(ApiServiceProvider.create(poiModule, authRetrofitProvider), SecondApiServiceProvider.create(poiModule, authRetrofitProvider), backendRequestHandlerProvider, coroutineDispatchersProvider),
        PoiCategoryFilterStoreFactory.create(PreferencesProvider.create(poiModule, contextProvider)), coroutineDispatchersProvider));
    // The invites part's GuardianModule factories replace this once they are in the build.
    guardiansRepositoryProvider = DoubleCheck.provider(() -> new GuardiansRepository(new GuardiansRemoteDataSource(
        DoubleCheck.lazy(() -> authRetrofitProvider.get().create(InviteApi.class)), backendRequestHandlerProvider.get(), coroutineDispatchersProvider.get())));
    inviteRepositoryProvider = app.di.guardians.GuardianModuleRepositoryFactory.create(new app.di.guardians.GuardianModule(), authRetrofitProvider);
    petRepositoryProvider = DoubleCheck.provider(PetInteractorFactory.create(
        PetRepositoryFactory.create(PetApiFactory.create(ralbeViaNetworkModule, authRetrofitProvider), RalbeViaApiFactory.create(ralbeViaNetworkModule, mobileRetrofitProvider),
            coroutineDispatchersProvider, backendRequestHandlerProvider, authManagerProvider),
        PetLocalDataSourceFactory.create(PetPreferencesFactory.create(ralbeViaNetworkModule, contextProvider), RalbeViaPreferencesFactory.create(ralbeViaNetworkModule, contextProvider), databaseProvider),
        () -> databaseModule.provideMedicalCategoryDao(databaseProvider.get()), networkStateProvider));
    socialRepositoryProvider = DoubleCheck.provider(SocialRepositoryFactory.create(
        SocialRemoteDataSourceFactory.create(SocialPrefsApiFactory.create(socialModule, authRetrofitProvider), SocialApiFactory.create(socialModule, mobileRetrofitProvider), backendRequestHandlerProvider, coroutineDispatchersProvider),
        SocialLocalDataSourceFactory.create(SharedPreferencesFactory.create(socialModule, contextProvider))));
    authManagerDelegate.setDelegatedProvider(DoubleCheck.provider(AuthManagerFactory.create(coroutineDispatchersProvider, authHttpClientProvider, authApiProvider, userApiProvider,
        backendRequestHandlerProvider, tokenRepositoryProvider, userRepositoryProvider, mobileRepositoryProvider, poiRepositoryProvider, eventBusProvider, installIdProvider,
        fcmRepositoryProvider, guardiansRepositoryProvider, petRepositoryProvider, socialRepositoryProvider, errorResponseMapperProvider, featureStoreProvider,
        retrofitProvider, httpClientProvider, contextProvider)));

    stompClientProvider = DoubleCheck.provider(() -> appModule.provideStompClient(tokenPreferencesProvider, tokenRefresherProvider.get(), authManagerProvider.get()));
    jalleNorClientProvider = DoubleCheck.provider(ManagerFactory.create(communicationModule, stompClientProvider));
    chatRepositoryProvider = (Provider) DoubleCheck.provider(CommunicationRepositoryFactory.create(communicationModule,
        CommunicationRestServiceFactory.create(communicationModule, authRetrofitProvider), databaseProvider, jalleNorClientProvider, networkStateProvider, userRepositoryProvider));
    connectDmUseCaseProvider = DoubleCheck.provider(ConnectDmUseCaseFactory.create(jalleNorClientProvider));
    chatObserverUseCaseProvider = DoubleCheck.provider(() -> new ChatObserverUseCase(chatRepositoryProvider.get()));
    errorWatchUseCaseProvider = DoubleCheck.provider(ErrorWatchUseCaseFactory.create(chatRepositoryProvider));
    notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(
        ApiServiceFactory.create(apiModule, authRetrofitProvider), () -> databaseModule.provideNotificationDao(databaseProvider.get()), networkStateProvider));
    notificationStatusUseCaseProvider = NotificationStatusUseCaseFactory.create(notificationRepositoryProvider);
    configRestServiceProvider = ServiceApiModule_ProvideConfigRestServiceFactory.create(serviceApiModule, authRetrofitProvider);
    configRepositoryProvider = DoubleCheck.provider(ConfigRepositoryFactory.newInstance(DataSourceFactory.newInstance(configRestServiceProvider,
        ServiceApiModule_ProvideServiceApiFactory.create(serviceApiModule, mobileRetrofitProvider), backendRequestHandlerProvider, coroutineDispatchersProvider, authManagerProvider)));
    firmwareManagerProvider = DoubleCheck.provider(StoreViewModelFactory.create(contextProvider, configRepositoryProvider, coroutineDispatchersProvider, configRestServiceProvider, featureStoreProvider));
    analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsHelperFactory.create(AnalyticsTrackerFactory.create(analyticsModule),
        AnalyticsRepositoryFactory.create(AnalyticsApiFactory.create(analyticsModule, authRetrofitProvider), EventLogApiFactory.create(analyticsModule, mobileRetrofitProvider),
            authManagerProvider, backendRequestHandlerProvider, coroutineDispatchersProvider)));
    zendeskRepositoryProvider = DoubleCheck.provider(zendesk.ZendeskRepositoryFactory.create(eventBusProvider, () -> zendesk.support.Support.INSTANCE.provider().helpCenterProvider(),
        () -> zendesk.support.Support.INSTANCE.provider().requestProvider(), () -> zendesk.support.Support.INSTANCE.provider().uploadProvider(), analyticsRepositoryProvider));
    deepLinkHandlerProvider = DoubleCheck.provider(DeepLinkHandlerFactory.create(repositoryModule));
    picassoProvider = DoubleCheck.provider(() -> appModule.providePicasso(contextProvider.get(), httpClientProvider.get()));
    // shop-premium: the app's one storefront checkout (cart, checkout and payment state)
    checkoutControllerProvider = DoubleCheck.provider(() -> new app.shop2.ShopManagerImpl(application, userRepositoryProvider.get(), configRepositoryProvider.get(),
        app.shop.ShopRepositoryFactory.create(app.shop.EmailRemoteDataSourceFactory.create(() -> authRetrofitProvider.get().create(app.shop.ShopApi.class),
            coroutineDispatchersProvider, backendRequestHandlerProvider)).get(), analyticsRepositoryProvider.get()));

    // Walks: the repository over WalkApi and the walks tables, the one walk manager, the Google account for fitness.
    walksDataFormatterProvider = WalksDataFormatterFactory.create(appProvidesModule);
    walkRepositoryProvider = DoubleCheck.provider(() -> new WalkRepository(
        new WalkRemoteDataSource(WalkApiFactory.create(appProvidesModule, authRetrofitProvider), coroutineDispatchersProvider.get(), backendRequestHandlerProvider.get()),
        WalkDaoFactory.create(appProvidesModule, databaseProvider).get()));
    walkManagerProvider = DoubleCheck.provider(WalkManagerFactory.create(appProvidesModule, contextProvider, appModule::provideClock, walksDataFormatterProvider,
        FitnessDataSourceManagerFactory.create(appProvidesModule, contextProvider), walkRepositoryProvider, ContextStoreFactory.create(storeModule, contextProvider),
        analyticsRepositoryProvider, userRepositoryProvider, UnfinishedWalkReminderFactory.create(appProvidesModule, contextProvider, analyticsRepositoryProvider)));
    googleAuthManagerProvider = NetworkModule_ProvideStoreFactory.create(authNetworkModule, contextProvider);
    imageRepositoryProvider = DoubleCheck.provider(app.di.provider.ServiceFactory.create(contextProvider,
        () -> authRetrofitProvider.get().create(image.api.ImageApi.class),
        () -> mobileRetrofitProvider.get().create(image.api.ImageUploadApi.class),
        backendRequestHandlerProvider, coroutineDispatchersProvider, authManagerProvider));

    // Lost & found: the beacon reports of a lost pet's tag seen nearby.
    beaconRepositoryProvider = app.beacon.BeaconRepositoryProvider.create(app.beacon.BeaconRemoteDataSourceProvider.create(
        app.di.beacon.ApiServiceFactory.create(beaconModule, authRetrofitProvider), backendRequestHandlerProvider, coroutineDispatchersProvider));
    // The pets' tags seen around the phone (main screen, virtual leash).
    beaconDetectionManagerProvider = DoubleCheck.provider(() -> new com.bralator.common.app.beacons.BeaconDetectionManager(petRepositoryProvider.get(),
        beaconRepositoryProvider.get(), authManagerProvider.get(), installIdProvider.get(), eventBusProvider.get()));
  }

  /** Activities, fragments and services by class: one subcomponent each. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    put(map, WalkService.class, (app.di2.WalkServiceInjector) this::injectWalkService);
    // Brought in after the landing: the push service, the place filter and the add-place details sheet
    put(map, com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService.class, (MelmenoFirebaseMessagingServiceInjector) this::injectMelmenoFirebaseMessagingService);
    put(map, com.bralator.melmeno.poi.ui.PoiFilterActivity.class, (AndroidInjector<com.bralator.melmeno.poi.ui.PoiFilterActivity>) this::injectAuthActivity);
    put(map, app.poi2.AddPoiDetailsFragment.class, (AndroidInjector<app.poi2.AddPoiDetailsFragment>) f -> { injectBottomSheet(f); f.poiRepository = poiRepositoryProvider.get(); });
    put(map, mapsettings.MapSettingsSheet.class, (MapSettingsSheetSubcomponent) this::injectBaseFragment);
    put(map, com.bralator.melmeno.LocationUpdaterService.class, (AndroidInjector<com.bralator.melmeno.LocationUpdaterService>) this::injectLocationUpdaterService);
    put(map, WelriRiaFragment.class, (AndroidInjector<WelriRiaFragment>) this::injectWelriRiaFragment);
    put(map, home2.InvitePetPickerFragment.class, (AndroidInjector<home2.InvitePetPickerFragment>) this::injectBottomSheet);
    put(map, app.pet.list.UserPetListFragment.class, (AndroidInjector<app.pet.list.UserPetListFragment>) this::injectUserPetListFragment);
    put(map, AltaFenFragment.class, (AndroidInjector<AltaFenFragment>) this::injectAltaFenFragment);
    put(map, medical.MilaRoSpecialCareFragment.class, (AndroidInjector<medical.MilaRoSpecialCareFragment>) f -> { f.analyticsHelper = analytics.AnalyticsTracker.instance;
      f.childFragmentInjector = this.<Fragment>dispatchingAndroidInjector(); medical.MedicalFragmentInjector.injectFactory(f, viewModelFactory()); });
    put(map, app.viewmodelfactory.MilaRoSummaryFragment.class, (AndroidInjector<app.viewmodelfactory.MilaRoSummaryFragment>) f -> { f.analyticsHelper = analytics.AnalyticsTracker.instance;
      f.childFragmentInjector = this.<Fragment>dispatchingAndroidInjector(); f.viewModelFactory = viewModelFactory(); });
    put(map, app.notifications.settings.SwitchableListFragment.class, (AndroidInjector<app.notifications.settings.SwitchableListFragment>) this::injectSwitchableListFragment);
    put(map, com.bralator.melmeno.manage_notifications.caretaking_alerts.SetCareTakingAlertsFragment.class, (SetCareTakingAlertsFragmentInjector) this::injectSwitchableListFragment);
    put(map, SheetDialogFragment.class, (SheetDialogFragmentSubcomponent) this::injectBottomSheet);
    put(map, com.bralator.melmeno.lost.RalbeViaInRangeIntentService.class, (RalbeViaInRangeIntentServiceInjector) this::injectRalbeViaInRangeIntentService);
    put(map, account.removal.AccountRemovalFragment.class, (AndroidInjector<account.removal.AccountRemovalFragment>) this::injectBottomSheet);
    put(map, accountremoval.ui.AccountRemovalIntroFragment.class, (AndroidInjector<accountremoval.ui.AccountRemovalIntroFragment>) this::injectBaseFragment);
    put(map, app.accountremoval.feedback.AccountRemovalLeaveFeedbackFragment.class, (AndroidInjector<app.accountremoval.feedback.AccountRemovalLeaveFeedbackFragment>) this::injectBaseFragment);
    put(map, mg.AccountRemovalConfirmFragment.class, (AndroidInjector<mg.AccountRemovalConfirmFragment>) this::injectBaseFragment);
    put(map, app.forgotpassword.ForgotPasswordFragment.class, (AndroidInjector<app.forgotpassword.ForgotPasswordFragment>) this::injectBaseFragment);
    put(map, app.resetpassword.ResetPasswordFragment.class, (AndroidInjector<app.resetpassword.ResetPasswordFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.login_register.change_password.ChangePasswordFragment.class, (AndroidInjector<com.bralator.melmeno.login_register.change_password.ChangePasswordFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.permissions.permission_center.PermissionsCenterFragment.class, (AndroidInjector<com.bralator.melmeno.permissions.permission_center.PermissionsCenterFragment>) this::injectBaseFragment);
    put(map, app.contactsupport.ui.ContactSupportFragment.class, (AndroidInjector<app.contactsupport.ui.ContactSupportFragment>) this::injectBaseFragment);
    put(map, contactsupport.ui.ContactSupportFragment.class, (AndroidInjector<contactsupport.ui.ContactSupportFragment>) this::injectBottomSheet);
    put(map, welcome.InitialWelcomeFragment.class, (AndroidInjector<welcome.InitialWelcomeFragment>) this::injectBaseFragment);

    // core, account-settings-support
    put(map, app.provider.VideoIntroFragment.class, (AndroidInjector<app.provider.VideoIntroFragment>) this::injectVideoIntroFragment);
    put(map, app.util.EditNameplateFragment.class, (EditNameplateFragmentSubcomponent) this::injectBaseFragment);
    put(map, dialog.PostAuthorPickerDialog.class, (PostAuthorPickerDialogSubcomponent) this::injectBottomSheet);
    put(map, peldavel.PeldaVelFormFragment.class, (PeldaVelFormFragmentSubcomponent) this::injectBaseFragment);
    put(map, ui.lostfound.LostFoundPetSelectFragment.class, (AndroidInjector<ui.lostfound.LostFoundPetSelectFragment>) this::injectBaseFragment);
    put(map, ui.owner_contact.OwnerContactListFragment.class, (OwnerContactListFragmentInjector) this::injectBottomSheet);
    put(map, ui.passwordchanged.PasswordChangedFragment.class, (PasswordChangedFragmentSubcomponent) this::injectBaseFragment);
    put(map, ui.tagnotfound.TagNotFoundFragment.class, (TagNotFoundFragmentInjector) this::injectBaseFragment);
    put(map, app.auth2.LoginFragment.class, (AndroidInjector<app.auth2.LoginFragment>) this::injectBaseFragment);
    put(map, app.setpassword.SetPasswordFragment.class, (AndroidInjector<app.setpassword.SetPasswordFragment>) this::injectSetPasswordFragment);

    // lost & found and map-location screens
    put(map, app.ralbevia.RalbeViaPosterFragment.class, (AndroidInjector<app.ralbevia.RalbeViaPosterFragment>) this::injectBottomSheet);
    put(map, app.ralbevia.RalbeViaPosterIntroFragment.class, (AndroidInjector<app.ralbevia.RalbeViaPosterIntroFragment>) this::injectBaseFragment);
    put(map, app.ralbevia.RalbeViaPosterEditFragment.class, (AndroidInjector<app.ralbevia.RalbeViaPosterEditFragment>) this::injectBaseFragment);
    put(map, app.ralbevia.RalbeViaPosterSaveFragment.class, (AndroidInjector<app.ralbevia.RalbeViaPosterSaveFragment>) this::injectPosterSaveFragment);
    put(map, app.telronia.FoundPetWithTagIntroFragment.class, (AndroidInjector<app.telronia.FoundPetWithTagIntroFragment>) this::injectBaseFragment);
    put(map, app.lost.TelroNiaScanTagFragment.class, (AndroidInjector<app.lost.TelroNiaScanTagFragment>) this::injectBaseFragment);
    put(map, telronia.TelroNiaFlowThankYouFragment.class, (AndroidInjector<telronia.TelroNiaFlowThankYouFragment>) this::injectBaseFragment);
    put(map, app.poidetails.PoiDetailsFragment.class, (AndroidInjector<app.poidetails.PoiDetailsFragment>) this::injectBottomSheet);
    // map-location
    put(map, app.poi.details.PoiDetailsFragment.class, (PoiDetailsFragmentInjector) this::injectBottomSheet);
    put(map, com.bralator.melmeno.poi.ui.PoiFilterFragment.class, (AndroidInjector<com.bralator.melmeno.poi.ui.PoiFilterFragment>) this::injectPoiFilterFragment);
    put(map, app.daltenix.RalbeViaEndSearchChooseFragment.class, (AndroidInjector<app.daltenix.RalbeViaEndSearchChooseFragment>) this::injectBaseFragment);
    put(map, app.drarimex.RalbeViaEndSearchSafeFragment.class, (AndroidInjector<app.drarimex.RalbeViaEndSearchSafeFragment>) this::injectBaseFragment);
    put(map, app.velnetro.RalbeViaEndSearchThankYouFragment.class, (AndroidInjector<app.velnetro.RalbeViaEndSearchThankYouFragment>) this::injectBaseFragment);
    put(map, app.ralbevia.survey.RalbeViaNotSafeSurveyFragment.class, (AndroidInjector<app.ralbevia.survey.RalbeViaNotSafeSurveyFragment>) this::injectBaseFragment);
    put(map, ralbevia.endsearch.RalbeViaEndSearchFragment.class, (AndroidInjector<ralbevia.endsearch.RalbeViaEndSearchFragment>) this::injectBaseFragment);
    put(map, app.ixvovo.ScannedTagPetDetailsFragment.class, (AndroidInjector<app.ixvovo.ScannedTagPetDetailsFragment>) this::injectScannedTagPetDetailsFragment);
    put(map, telraro.TagAlreadyPairedFragment.class, (TagAlreadyPairedFragmentInjector) this::injectTagAlreadyPairedFragment);
    put(map, location.FoundPetLocationFragment.class, (AndroidInjector<location.FoundPetLocationFragment>) this::injectBaseFragment);
    put(map, app.marker.LocationHistoryMapFragment.class, (AndroidInjector<app.marker.LocationHistoryMapFragment>) this::injectLocationHistoryMapFragment);
    put(map, app.locationhistory.ui.LocationHistoryDayDetailsFragment.class, (AndroidInjector<app.locationhistory.ui.LocationHistoryDayDetailsFragment>) this::injectLocationHistoryDayDetailsFragment);

    // lost, map, medical, messaging, invites (after the landing)
    put(map, com.bralator.melmeno.missing_pet.TelroNiaFlowActivity.class, (AndroidInjector<com.bralator.melmeno.missing_pet.TelroNiaFlowActivity>) this::injectTelroNiaFlowActivity);
    put(map, com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity.class, (RalbeViaEndSearchActivityInjector) this::injectRalbeViaEndSearchActivity);
    put(map, app.ralbevia.model.WhatHappenedFragment.class, (WhatHappenedFragmentInjector) this::injectWhatHappenedFragment);
    put(map, contact.ContactDetailsFragment.class, (AndroidInjector<contact.ContactDetailsFragment>) this::injectBaseFragment);
    put(map, dorratra.DorraTraIntroFragment.class, (DorraTraIntroFragmentInjector) this::injectBaseFragment);
    put(map, ralbevia.TakeActionWithRecognizedPetFragment.class, (AndroidInjector<ralbevia.TakeActionWithRecognizedPetFragment>) this::injectBaseFragment);
    put(map, telronia.ui.QrCodeCheckFragment.class, (QrCodeCheckFragmentSubcomponent) this::injectBaseFragment);
    put(map, telronia.ui2.UserPetListFragment.class, (UserPetListSubcomponent) f -> { injectBaseFragment(f); telronia.ui2.ViewModelInjector.injectViewModel(f, picassoProvider.get()); });
    put(map, com.bralator.melmeno.pet_map.PetMapActivity.class, (PetMapActivitySubcomponent) this::injectPetMapActivity);
    put(map, com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity.class, (PetMapTutorialActivityInjector) this::injectTutorialActivity);
    put(map, app.petmap.PetMapFragment.class, (PetMapFragmentInjector) this::injectPetMapFragment);
    put(map, com.bralator.melmeno.location_history.LocationHistoryActivity.class, (LocationHistoryActivityInjector) this::injectLocationHistoryActivity);
    put(map, melmeno.unlostpetreport.UnRalbeViaReportFragment.class, (AndroidInjector<melmeno.unlostpetreport.UnRalbeViaReportFragment>) this::injectBottomSheet);
    put(map, com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity.class, (MedicalDocumentationActivityInjector) this::injectMedicalDocumentationActivity);
    put(map, app.renlator.ui.MedicalRecordDetailsFragment.class, (AndroidInjector<app.renlator.ui.MedicalRecordDetailsFragment>) this::injectMedicalRecordDetailsFragment);
    put(map, exports.CompleteSharePetDocumentsFragment.class, (CompleteSharePetDocumentsFragmentInjector) this::injectBaseFragment);
    put(map, medicalrecord2.MedicalRecordListFragment.class, (AndroidInjector<medicalrecord2.MedicalRecordListFragment>) this::injectBaseFragment);
    put(map, milaro.PetProfileFragment.class, (AndroidInjector<milaro.PetProfileFragment>) this::injectMilaRoPetProfileFragment);
    put(map, com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity.class, (JalleNorActivitySubcomponent) this::injectJalleNorActivity);
    put(map, com.bralator.melmeno.direct_messaging.presentation.tutorial.JalleNorTutorialActivity.class, (JalleNorTutorialActivitySubcomponent) this::injectTutorialActivity);
    put(map, app.conversation.ConversationListFragment.class, (AndroidInjector<app.conversation.ConversationListFragment>) this::injectConversationListFragment);
    put(map, app.chat.adapter.ConversationFragment.class, (ConversationFragmentInjector) this::injectConversationFragment);
    put(map, app.chatmember.ConversationDetailsFragment.class, (AndroidInjector<app.chatmember.ConversationDetailsFragment>) this::injectConversationDetailsFragment);
    put(map, app.conversation.images.ConversationImagesFragment.class, (ConversationImagesFragmentInjector) this::injectConversationImagesFragment);
    put(map, app.messaging2.CreateConversationFragment.class, (AndroidInjector<app.messaging2.CreateConversationFragment>) this::injectCreateConversationFragment);
    put(map, app.notification2.NotificationListFragment.class, (NotificationListFragmentInjector) this::injectNotificationListFragment);
    put(map, app.invitation.details.InvitationDetailsFragment.class, (AndroidInjector<app.invitation.details.InvitationDetailsFragment>) this::injectBottomSheet);
    put(map, app.invite.InviteUserHostFragment.class, (InviteUserHostFragmentInjector) this::injectBottomSheet);
    put(map, app.invites.ui2.InviteWarningFragment.class, (AndroidInjector<app.invites.ui2.InviteWarningFragment>) this::injectBottomSheet);
    put(map, invites.ui.InviteManuallyFragmentCompanion.class, (AndroidInjector<invites.ui.InviteManuallyFragmentCompanion>) this::injectBaseFragment);
    put(map, invites2.InviteSentFragment.class, (InviteSentFragmentInjector) this::injectBaseFragment);

    // shop-premium, map-location
    put(map, app.shop.cart.ShopCartFragment.class, (ShopCartFragmentInjector) this::injectShopCartFragment);
    put(map, checkout.ui.CheckoutFragment.class, (CheckoutFragmentInjector) this::injectBaseFragment);
    put(map, productlist.ProductListFragment.class, (ProductListFragmentSubcomponent) this::injectProductListFragment);
    put(map, app.paymentmethod.SelectPaymentMethodFragment.class, (SelectPaymentMethodFragmentInjector) this::injectBaseFragment);
    put(map, app.creditcard.FillCreditCardDataFragment.class, (AndroidInjector<app.creditcard.FillCreditCardDataFragment>) this::injectBaseFragment);
    put(map, app.shop.buy.SingleItemBuyFragment.class, (SingleItemBuyFragmentInjector) this::injectBottomSheet);
    put(map, app.shop.success.ShoppingSuccessFragment.class, (ShoppingSuccessFragmentSubcomponent) this::injectBaseFragment);
    put(map, com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementInfoFragment.class,
        (AndroidInjector<com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementInfoFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementSuccessScreenFragment.class,
        (AndroidInjector<com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementSuccessScreenFragment>) this::injectDalmeLorReplacementSuccessScreenFragment);
    put(map, shop.nameplate.ui.ConfirmNameplateFragment.class, (ConfirmNameplateFragmentInjector) this::injectBaseFragment);
    put(map, app.locationhistory.LocationHistoryFragment.class, (LocationHistoryFragmentInjector) this::injectLocationHistoryFragment);

    // tags-devices, social, pets
    put(map, app.bradarex.BradaRexInitialFragment.class, (BradaRexInitialFragmentInjector) this::injectBaseFragment);
    put(map, app.bradarex.TagResettingFragment.class, (TagResettingFragmentInjector) this::injectBaseFragment);
    put(map, app.nameplate.buy.BuyNameplateFragment.class, (AndroidInjector<app.nameplate.buy.BuyNameplateFragment>) this::injectBottomSheet);
    put(map, app.nameplate.pattern.SelectNameplatePatternFragment.class, (SelectNameplatePatternFragmentInjector) this::injectSelectNameplatePatternFragment);
    put(map, app.pairing.success.TagPairingSuccessFragment.class, (TagPairingSuccessFragmentSubcomponent) this::injectTagPairingSuccessFragment);
    put(map, app.qrcodes.QrCodeListFragment.class, (QrCodeListFragmentInjector) this::injectQrCodeListFragment);
    put(map, app.tagscan.TagScanningFragment.class, (AndroidInjector<app.tagscan.TagScanningFragment>) this::injectTagScanningFragment);
    put(map, com.bralator.melmeno.pairing.tag_pairing.TagPairingFragment.class, (TagPairingFragmentInjector) this::injectBaseFragment);
    put(map, nameplate.NameplateDetailsFragment.class, (NameplateDetailsFragmentInjector) this::injectNameplateDetailsFragment);
    put(map, pairing.error.PairingErrorFragment.class, (AndroidInjector<pairing.error.PairingErrorFragment>) this::injectBaseFragment);
    put(map, pairing.ui.DevicePairingSheet.class, (AndroidInjector<pairing.ui.DevicePairingSheet>) this::injectBottomSheet);
    put(map, pairing2.TagDetailsSelfCheckFragment.class, (TagDetailsSelfCheckFragmentInjector) this::injectTagDetailsSelfCheckFragment);
    put(map, app.tagging.UnpairedTagListFragment.class, (AndroidInjector<app.tagging.UnpairedTagListFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment.class, (AddPostProgressFragmentSubcomponent) this::injectAddPostProgressFragment);
    put(map, app.pritelor.ForgotPasswordCodeSentFragment.class, (AndroidInjector<app.pritelor.ForgotPasswordCodeSentFragment>) this::injectBaseFragment);

    // social (after the landing)
    put(map, app.feed.FeedFragment.class, (AndroidInjector<app.feed.FeedFragment>) this::injectBaseSocialListFragment);
    put(map, app.discover.DiscoverListFragment.class, (DiscoverListFragmentSubcomponent) this::injectBaseSocialListFragment);
    put(map, app.lorbero.PetPostListFragment.class, (PetPostListFragmentInjector) this::injectBaseSocialListFragment);
    put(map, user.posts.ui.UserPostListFragment.class, (AndroidInjector<user.posts.ui.UserPostListFragment>) this::injectBaseSocialListFragment);
    put(map, app.userlist.UserListFragment.class, (UserListSubcomponent) this::injectUserListFragment);
    put(map, followers.FollowersFragment.class, (AndroidInjector<followers.FollowersFragment>) this::injectUserListFragment);
    put(map, app.likedposts.UserLikedPostListFragment.class, (UserLikedPostListFragmentSubcomponent) this::injectBottomSheet);
    put(map, app.profile.badges.UserBadgeListFragment.class, (UserBadgeListFragmentSubcomponent) this::injectUserBadgeListFragment);
    put(map, app.search.SearchResultListFragment.class, (SearchResultListFragmentInjector) this::injectSearchResultListFragment);
    put(map, app.search.ui.SubscribingListFragment.class, (SubscribingListFragmentInjector) this::injectSubscribingListFragment);
    put(map, app.searchtabs.SearchHomeFragment.class, (SearchHomeFragmentInjector) this::injectSearchHomeFragment);
    put(map, app.sections.ui.SectionsFragment.class, (SectionsFragmentInjector) this::injectSectionsFragment);
    put(map, app.social.injection.RalbeViaListFragment.class, (RalbeViaListFragmentSubcomponent) this::injectRalbeViaListFragment);
    put(map, app.userprofile.social.UserProfileSocialFragment.class, (AndroidInjector<app.userprofile.social.UserProfileSocialFragment>) this::injectUserProfileSocialFragment);
    put(map, com.bralator.melmeno.social.ui.fragment.EditUserProfileFragment.class,
        (AndroidInjector<com.bralator.melmeno.social.ui.fragment.EditUserProfileFragment>) this::injectEditUserProfileFragment);
    put(map, com.bralator.melmeno.social.ui.fragment.SocialAddPostFragment.class, (SocialAddPostFragmentSubcomponent) this::injectSocialAddPostFragment);
    put(map, com.bralator.melmeno.social.ui.fragment.SocialPostFragment.class,
        (AndroidInjector<com.bralator.melmeno.social.ui.fragment.SocialPostFragment>) this::injectSocialPostFragment);
    put(map, com.bralator.melmeno.social.ui.fragment.SocialRalbeViaPostFragment.class,
        (AndroidInjector<com.bralator.melmeno.social.ui.fragment.SocialRalbeViaPostFragment>) this::injectSocialRalbeViaPostFragment);
    put(map, com.bralator.melmeno.social.ui.fragment.UserProfileFragment.class, (UserProfileFragmentSubcomponent) this::injectUserProfileFragment);
    put(map, createstory.CreateSuccessStoryFragment.class, (AndroidInjector<createstory.CreateSuccessStoryFragment>) this::injectCreateSuccessStoryFragment);
    put(map, post.ReviewTelroNiaPostFragment.class, (AndroidInjector<post.ReviewTelroNiaPostFragment>) this::injectReviewTelroNiaPostFragment);
    put(map, com.bralator.melmeno.blocked_users.BlockedUsersActivity.class, (AndroidInjector<com.bralator.melmeno.blocked_users.BlockedUsersActivity>) this::injectBlockedUsersActivity);
    put(map, com.bralator.melmeno.social.ui.activity.AddPostActivity.class, (AndroidInjector<com.bralator.melmeno.social.ui.activity.AddPostActivity>) this::injectAddPostActivity);
    put(map, com.bralator.melmeno.social.ui.activity.GalleryActivity.class, (AndroidInjector<com.bralator.melmeno.social.ui.activity.GalleryActivity>) this::injectGalleryActivity);
    put(map, com.bralator.melmeno.social.ui.activity.HashTagActivity.class, (AndroidInjector<com.bralator.melmeno.social.ui.activity.HashTagActivity>) this::injectHashTagActivity);
    put(map, com.bralator.melmeno.social.ui.activity.LocationActivity.class, (LocationActivityInjector) this::injectBaseActivity);
    put(map, com.bralator.melmeno.social.ui.activity.PetProfileActivity.class, (PetProfileActivitySubcomponent) this::injectPetProfileActivity);
    put(map, com.bralator.melmeno.social.ui.activity.PostActivity.class, (AndroidInjector<com.bralator.melmeno.social.ui.activity.PostActivity>) this::injectPostActivity);
    put(map, com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity.class, (RalbeViaPostActivityInjector) this::injectRalbeViaPostActivity);
    put(map, com.bralator.melmeno.social.ui.activity.UserProfileActivity.class, (UserProfileActivityInjector) this::injectUserProfileActivity);

    // The screen cycle: the launcher, onboarding, the main screen, the media helper and the walk screens.
    put(map, com.bralator.melmeno.activities.IntroActivity.class, (AndroidInjector<com.bralator.melmeno.activities.IntroActivity>) this::injectIntroActivity);
    put(map, com.bralator.melmeno.onboarding.OnBoardingActivity.class, (AndroidInjector<com.bralator.melmeno.onboarding.OnBoardingActivity>) this::injectOnBoardingActivity);
    put(map, com.bralator.melmeno.ui.main.MainActivity.class, (MainActivityInjector) this::injectMainActivity);
    put(map, com.bralator.common.util.media.MediaHelperActivity.class, (MediaHelperActivitySubcomponent) this::injectBaseActivity);
    put(map, com.bralator.melmeno.walk.walk_diary.WelriRiaActivity.class, (WelriRiaActivityInjector) this::injectWelriRiaActivity);
    put(map, com.bralator.melmeno.walk.tutorial.WalksTutorialActivity.class, (WalksTutorialActivityInjector) this::injectTutorialActivity);
    put(map, app.ui.view.WalkSummaryBottomSheet.class, (WalkSummaryBottomSheetInjector) this::injectBottomSheet);
    put(map, app.walk.share.ShareWalkFragment.class, (ShareWalkFragmentSubcomponent) this::injectBottomSheet);

    // tags, shop (after the landing)
    put(map, address.FillShoppingAddressFragment.class, (AndroidInjector<address.FillShoppingAddressFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.battery_support.GarsaRenActivity.class, (AndroidInjector<com.bralator.melmeno.battery_support.GarsaRenActivity>) this::injectGarsaRenActivity);
    put(map, com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity.class,
        (AndroidInjector<com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity>) this::injectDalmeLorReplacementActivity);
    put(map, com.bralator.melmeno.premium.PremiumActivity.class, (AndroidInjector<com.bralator.melmeno.premium.PremiumActivity>) this::injectPremiumActivity);
    put(map, com.bralator.melmeno.shop.ShoppingActivity.class, (AndroidInjector<com.bralator.melmeno.shop.ShoppingActivity>) this::injectShoppingActivity);
    put(map, com.bralator.melmeno.special_offer.SpecialOfferActivity.class, (AndroidInjector<com.bralator.melmeno.special_offer.SpecialOfferActivity>) this::injectSpecialOfferActivity);
    put(map, app.nameplate.NameplateNotConfiguredFragment.class, (NameplateNotConfiguredFragmentInjector) this::injectBaseFragment);
    put(map, app.pairing.WakeUpTagFragment.class, (AndroidInjector<app.pairing.WakeUpTagFragment>) this::injectBaseFragment);
    put(map, app.tag.type.AddFirstPetBottomSheet.class, (AndroidInjector<app.tag.type.AddFirstPetBottomSheet>) this::injectBottomSheet);
    put(map, app.telvonia.TelvoNiaReadyToRegisterFragment.class, (AndroidInjector<app.telvonia.TelvoNiaReadyToRegisterFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateActivity.class,
        (AndroidInjector<com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateActivity>) this::injectFirmwareUpdateActivity);
    put(map, com.bralator.melmeno.leash.VirtualLeashService.class, (VirtualLeashServiceInjector) this::injectVirtualLeashService);
    put(map, com.bralator.melmeno.pairing.PairingActivity.class, (AndroidInjector<com.bralator.melmeno.pairing.PairingActivity>) this::injectPairingActivity);
    put(map, com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity.class,
        (AndroidInjector<com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity>) this::injectRegisterTelvoNiaActivity);
    put(map, com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity.class,
        (AndroidInjector<com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity>) this::injectQrCodeConfigurationActivity);
    put(map, com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QrCodeScannerFragment.class, (QrCodeScannerFragmentSubcomponent) this::injectBaseFragment);
    put(map, com.bralator.melmeno.tortevan.TagSelfCheckActivity.class, (AndroidInjector<com.bralator.melmeno.tortevan.TagSelfCheckActivity>) this::injectTagSelfCheckActivity);
    put(map, pairing.EnableBluetoothFragment.class, (EnableBluetoothFragmentSubcomponent) this::injectBaseFragment);
    put(map, qr.info.sheet.MelmenoQrInfoSheet.class, (MelmenoQrInfoSheetSubcomponent) this::injectBottomSheet);
    put(map, qr.overview.fragment.MelmenoQrOverviewFragment.class, (MelmenoQrOverviewFragmentSubcomponent) this::injectMelmenoQrOverviewFragment);
    put(map, qrcode2.PairingQrHostFragment.class, (AndroidInjector<qrcode2.PairingQrHostFragment>) this::injectBottomSheet);
    // pets (after the landing)
    put(map, factory.pet_info.PetInfoFragment.class, (PetInfoFragmentInjector) this::injectBaseFragment);
    put(map, injection2.PetSummaryFragment.class, (AndroidInjector<injection2.PetSummaryFragment>) this::injectPetSummaryFragment);
    put(map, app.galtavo.PetTagAndActionsFragment.class, (AndroidInjector<app.galtavo.PetTagAndActionsFragment>) this::injectPetTagAndActionsFragment);
    put(map, app.nordatro.NordaTroFragment.class, (AndroidInjector<app.nordatro.NordaTroFragment>) this::injectBottomSheet);
    put(map, app.pet.enums.PremiumOfferDialogFragment.class, (AndroidInjector<app.pet.enums.PremiumOfferDialogFragment>) this::injectBottomSheet);
    put(map, app.pet.stay.PetPreferredStayFragment.class, (PetPreferredStayFragmentInjector) this::injectBaseFragment);
    put(map, app.pet.summary.PetDetailsSummaryFragment.class, (AndroidInjector<app.pet.summary.PetDetailsSummaryFragment>) this::injectPetDetailsSummaryFragment);
    put(map, app.pet2.PetActivityLevelFragment.class, (AndroidInjector<app.pet2.PetActivityLevelFragment>) this::injectBaseFragment);
    put(map, app.pet3.QrCodeDetailsBottomSheetFragment.class, (AndroidInjector<app.pet3.QrCodeDetailsBottomSheetFragment>) this::injectBottomSheet);
    put(map, app.petdetails.SetPetNordaTroFragment.class, (AndroidInjector<app.petdetails.SetPetNordaTroFragment>) this::injectSetPetNordaTroFragment);
    put(map, app.petgender.PetGenderFragment.class, (PetGenderFragmentInjector) this::injectBaseFragment);
    put(map, app.petlist2.PetListBottomSheetDialogFragment.class, (PetListBottomSheetDialogFragmentInjector) this::injectBottomSheet);
    put(map, app.petprofile.PetProfileFragment.class, (AndroidInjector<app.petprofile.PetProfileFragment>) this::injectPetMedicationsFragment);
    put(map, app.petprofile2.PetProfileFragment.class, (PetProfileFragmentInjector) this::injectPetProfileFragment);
    put(map, app.safety.sheet.SafetyNumberSheetFragment.class, (AndroidInjector<app.safety.sheet.SafetyNumberSheetFragment>) this::injectBottomSheet);
    put(map, app.selnorix.SelnoRixFragment.class, (AndroidInjector<app.selnorix.SelnoRixFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.pet.add_flow.AddPetActivity.class, (AndroidInjector<com.bralator.melmeno.pet.add_flow.AddPetActivity>) this::injectAddPetActivity);
    put(map, com.bralator.melmeno.pet.add_flow.AddPetOnboardingFragment.class, (AndroidInjector<com.bralator.melmeno.pet.add_flow.AddPetOnboardingFragment>) this::injectAddPetOnboardingFragment);
    put(map, com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader.SafetyNumberCameraReaderFragment.class,
        (AndroidInjector<com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader.SafetyNumberCameraReaderFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity.class, (EditPetProfileActivitySubcomponent) this::injectEditPetProfileActivity);
    put(map, com.bralator.melmeno.pet.edit_profile.EditPetProfileFragment.class, (EditPetProfileFragmentSubcomponent) this::injectEditPetProfileFragment);
    put(map, com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity.class, (AndroidInjector<com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity>) this::injectFillMilaRoActivity);
    put(map, home.NotificationsFragment.class, (AndroidInjector<home.NotificationsFragment>) this::injectNotificationsFragment);
    put(map, home2.HomeFragment.class, (HomeFragmentInjector) this::injectHomeFragment);
    put(map, pet.color.ui.PetColorFragment.class, (AndroidInjector<pet.color.ui.PetColorFragment>) this::injectBaseFragment);
    put(map, pet.ui.PetDetailsFragment.class, (AndroidInjector<pet.ui.PetDetailsFragment>) this::injectPetDetailsFragment);
    put(map, petform.PetFormFragment.class, (AndroidInjector<petform.PetFormFragment>) this::injectPetBreedFormFragment);
    put(map, petprofile.PetProfileInfoFragment.class, (PetProfileInfoFragmentInjector) this::injectPetProfileInfoFragment);
    put(map, petsize.PetSizeFragment.class, (PetSizeFragmentInjector) this::injectBaseFragment);
    put(map, petweight.PetWeightFragment.class, (AndroidInjector<petweight.PetWeightFragment>) this::injectBaseFragment);
    put(map, pet.add_type.AddPetTypeFragment.class, (AndroidInjector<pet.add_type.AddPetTypeFragment>) this::injectAddPetTypeFragment);
    put(map, addpet2.AddPetFragment.class, (AddPetFragmentSubcomponent) this::injectAddPetFragment);
    accountCoreInjectors(map);
    return map;
  }

  /** The view models by class, for AppViewModelFactory. */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(com.bralator.melmeno.ui.main.MainActivityViewModelImpl.class, () -> app.main.MainActivityViewModelFactory.create(() -> application, userRepositoryProvider,
        socialRepositoryProvider, petRepositoryProvider, poiRepositoryProvider, beaconDetectionManagerProvider, walkManagerProvider, deepLinkHandlerProvider,
        featureStoreProvider, app.config.usecase.ChangeLogUseCaseFactory.create(configRepositoryProvider, backendRequestHandlerProvider), configRepositoryProvider,
        analyticsRepositoryProvider));
    map.put(WelriRiaViewModel.class, () -> WelriRiaViewModelFactory.createViewModel(imageRepositoryProvider, installIdProvider, walksDataFormatterProvider,
        () -> application, walkRepositoryProvider, analyticsRepositoryProvider));
    map.put(ShareWalkViewModel.class, () -> ShareWalkViewModelFactory.newInstance(() -> application, picassoProvider,
        walkRepositoryProvider, analyticsRepositoryProvider));
    map.put(WalkSummaryViewModel.class, () -> WalkSummaryViewModel_Factory.newInstance(() -> application, imageRepositoryProvider, installIdProvider,
        walksDataFormatterProvider, () -> analytics.AnalyticsTracker.instance, walkRepositoryProvider, () -> new WalkPreferences(application), analyticsRepositoryProvider));
    // pets
    map.put(com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel.class, (Provider) new addpet.AddPetFlowViewModel_Factory(
        eventBusProvider, petRepositoryProvider, configRepositoryProvider, () -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_info.PetInfoViewModel.class, (Provider) factory.pet_info.PetInfoViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_gender.PetGenderViewModel.class, (Provider) app.petgender.PetGenderViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_color.PetColorViewModel.class, (Provider) pet.color.ui.PetColorViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_size.PetSizeViewModel.class, (Provider) petsize.PetSizeViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_weight.PetWeightViewModel.class, (Provider) petweight.PetWeightViewModel_Factory.create(() -> application, petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_acitivity_level.PetActivityLevelViewModel.class, (Provider) app.pet2.PetActivityLevelViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_preferred_stay.PetPreferredStayViewModel.class, (Provider) app.pet.stay.PetPreferredStayViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_profile.pet_info.PetProfileInfoViewModel.class, (Provider) petprofile.PetProfileInfoViewModelFactory.create(petRepositoryProvider,
        guardiansRepositoryProvider, socialRepositoryProvider, userRepositoryProvider, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SetPetNordaTroBottomSheetDialogViewModelImpl.class, (Provider) app.nordatro.SetPetNordaTroViewModelFactory.create(eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader.SafetyNumberCameraReaderViewModelImpl.class, (Provider) app.pelvozo.SafetyNumberCameraReaderViewModelFactory.create(analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.deeplink_qr_code_details.QrCodeDeepLinkDetailsViewModelImpl.class, (Provider) app.pet3.QrCodeDeepLinkDetailsViewModelFactory.create(petRepositoryProvider, userRepositoryProvider,
        ContextStoreFactory.create(storeModule, contextProvider), networkStateProvider, authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_profile.pet_posts.PetPostListViewModelImpl.class, (Provider) app.lorbero.PetPostListViewModelFactory.create(socialRepositoryProvider, zendeskRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.edit_profile.EditPetProfileViewModel.class, (Provider) editpet.EditPetProfileViewModel_Factory.newInstance(() -> application, petRepositoryProvider,
        imageRepositoryProvider, petdata.PetDetailsLoader_Factory.create(petRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_behavioural_issues.PetBehavioralIssuesViewModel.class, (Provider) pet.ui.PetBehavioralIssuesViewModelFactory.create(
        pet.ui.PetBehavioralIssuesFactory.create(petRepositoryProvider), petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_breed.PetBreedViewModel.class, (Provider) pet.form.fragment.PetBreedViewModelFactory.create(petRepositoryProvider,
        pet.form.fragment.PetBreedLoaderFactory::createLoader, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_base_info.AddPetBaseInfoViewModelImpl.class, (Provider) addpet2.AddPetBaseInfoViewModelFactory.create(imageRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.medical_profile.FillMilaRoViewModel.class, (Provider) app.milaro.FillMilaRoViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesViewModel.class, (Provider) milaro.MilaRoDiseasesViewModelFactory.create(
        milaro.MedicalDiseasesFactory.create(petRepositoryProvider), petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.medical_profile.medications.MilaRoMedicationsViewModel.class, (Provider) app.petprofile.MilaRoMedicationsViewModelFactory.create(
        new app.petprofile.MedicationsPresenterFactory(petRepositoryProvider), petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.user_profile.user_pets.UserPetListViewModel.class, (Provider) new app.pet.list.UserPetListViewModel_Factory(petRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.pet_birthday.SelnoRixViewModel.class, (Provider) app.selnorix.SelnoRixViewModelFactory.create(() -> application, petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.add_flow.safety_numbers.SetPetNordaTroViewModelImpl.class, (Provider) app.petdetails.SetPetNordaTroViewModelFactory.create(
        petdata.PetDetailsLoader_Factory.create(petRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_profile.tag_and_actions.PetTagAndActionsViewModel.class, (Provider) app.galtavo.PetTagAndActionsViewModelFactory.create(petRepositoryProvider,
        userRepositoryProvider, eventBusProvider, () -> new app.messaging.GetConversationByKeyUseCase(chatRepositoryProvider.get()), featureStoreProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.ui.pet_list_bottom_sheet.PetListBottomSheetDialogViewModelImpl.class, (Provider) app.petlist2.PetListBottomSheetDialogViewModel_Factory.create(
        () -> application, analyticsRepositoryProvider));
    // pets (after the landing)
    map.put(com.bralator.melmeno.pet_profile.PetProfileViewModel.class, (Provider) app.petprofile2.PetProfileViewModel_Factory.create(petRepositoryProvider, socialRepositoryProvider,
        userRepositoryProvider, zendeskRepositoryProvider, eventBusProvider, () -> application, analyticsRepositoryProvider));
    // map-location: places, map settings, location history, the pet map's activity
    map.put(com.bralator.melmeno.pet_map.add_poi_details.AddPoiDetailsViewModelImpl.class, () -> app.poi2.AddPoiDetailsViewModelFactory.createViewModel(poiRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_map.poi_details.melmeno_poi.MelmenoPoiDetailsViewModelImpl.class, () -> app.poi.details.MelmenoPoiDetailsViewModelFactory.newInstance(
        () -> application, poiRepositoryProvider, zendeskRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_map.poi_details.partner_yelp_poi.PoiDetailsViewModelImpl.class, () -> app.poidetails.PoiDetailsViewModelFactory.newInstance(poiRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_map.settings.MapSettingsViewModelImpl.class, () -> mapsettings.MapSettingsViewModelFactory.createViewModel(
        di.repository.RepositoryModuleProvideFactory.create(new di.repository.RepositoryModule(), userRepositoryProvider, databaseProvider), socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.location_history.LocationHistoryViewModel.class, () -> app.locationhistory.screen.LocationHistoryViewModelFactory.newInstance(() -> application,
        petRepositoryProvider, userRepositoryProvider, () -> new app.location2.LocationManager2(application), featureStoreProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_map.PetMapActivityViewModelImpl.class, () -> petmap.PetMapViewModelFactory.createViewModel(walkManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet_map.map.PetMapViewModelImpl.class, app.petmap.PetMapViewModelFactory.create(() -> application, userRepositoryProvider,
        socialRepositoryProvider, petRepositoryProvider, poiRepositoryProvider, walkManagerProvider, () -> appProvidesModule.provideWalkSensor(contextProvider.get()),
        walkRepositoryProvider, mobileRepositoryProvider, ContextStoreFactory.create(storeModule, contextProvider), networkStateProvider, firmwareManagerProvider,
        () -> new app.messaging.GetConversationByKeyUseCase(chatRepositoryProvider.get()),
        di.repository.RepositoryModuleProvideFactory.create(new di.repository.RepositoryModule(), userRepositoryProvider, databaseProvider), appModule::provideAppTimer,
        picassoProvider, appModule::provideClock, eventBusProvider, featureStoreProvider, analyticsRepositoryProvider)::get);
    // medical
    map.put(com.bralator.melmeno.medical_documentation.presentation.record_details.MedicalRecordDetailsViewModelImpl.class, (Provider) app.renlator.ui.MedicalRecordDetailsViewModelImpl_Factory.create(
        () -> application, medical.usecase.GetDocumentUriUseCaseFactory.create(() -> app.network3.EventHandlerFactory.proxyProvideEventHandler(new app.network3.NetworkModule(),
            application, authRetrofitProvider.get(), eventBusProvider.get()), backendRequestHandlerProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.medical_documentation.presentation.export.CompleteExportPetDocumentsViewModelImpl.class, (Provider) exports.CompleteExportPetDocumentsViewModelFactory.create(
        medical.usecase.AddMedicalRecordUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pet.medical_profile.special_care.MilaRoSpecialCareViewModel.class, (Provider) medical.MilaRoSpecialCareViewModelFactory.create(petRepositoryProvider,
        analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.medical_documentation.presentation.record_list.MedicalRecordListViewModelImpl.class, (Provider) medicalrecord2.MedicalRecordListViewModelFactory.newFactory(
        medical.usecase.GetMedicalRecordTypesUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider),
        medical.usecase.GetMedicalRecordsUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), featureStoreProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationViewModelImpl.class, (Provider) melterel.MedicalDocumentationViewModelImpl_Factory.create(
        medical.usecase.UpdateMedicalRecordUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), featureStoreProvider, networkStateProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.medical_documentation.presentation.adding.AddMedicalRecordViewModelImpl.class, (Provider) app.viewmodel2.AddMedicalRecordViewModelFactory.create(() -> application,
        medical.usecase.GetPetUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), medical.usecase.DeleteDocumentUseCaseFactory.create(() -> app.network3.EventHandlerFactory.proxyProvideEventHandler(
            new app.network3.NetworkModule(), application, authRetrofitProvider.get(), eventBusProvider.get()), backendRequestHandlerProvider),
        medical.usecase.SaveMedicalRecordUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), medical.usecase.GetMedicalRecordCategoriesUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    // invites
    map.put(com.bralator.melmeno.invites.ui.fragment.invitation_details.InvitationDetailsViewModelImpl.class, (Provider) app.invitation.details.InvitationDetailsViewModelFactory.create(eventBusProvider,
        app.invite2.CancelInviteFactory.create(inviteRepositoryProvider, backendRequestHandlerProvider), app.invite2.GetInviteDetailsFactory.create(inviteRepositoryProvider, backendRequestHandlerProvider),
        app.invite2.DeclineInviteFactory.create(inviteRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.notification.ui.list.NotificationListViewModelImpl.class, (Provider) app.notification2.NotificationListViewModelFactory.create(eventBusProvider,
        app.notification.NotificationStreamUseCaseFactory.create(notificationRepositoryProvider, backendRequestHandlerProvider), app.notification.DismissNotificationUseCaseFactory.create(notificationRepositoryProvider),
        app.notification.NotificationTypeStreamUseCaseFactory.create(notificationRepositoryProvider), app.notification.IgnoreNotificationUseCaseFactory.create(notificationRepositoryProvider),
        app.invite2.GetInviteDetailsFactory.create(inviteRepositoryProvider, backendRequestHandlerProvider), app.invite2.DeclineInviteFactory.create(inviteRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.invites.ui.fragment.invite_warning.InviteWarningViewModelImpl.class, (Provider) app.invites.ui2.InviteWarningViewModelImpl_Factory.create(guardiansRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.notification.ui.home.NotificationsViewModelImpl.class, (Provider) home.NotificationsViewModelFactory.create(
        app.notification.NotificationStatusUseCaseFactory.create(notificationRepositoryProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.invites.ui.fragment.invite_user_host.InviteUserHostViewModelImpl.class, (Provider) app.invite.InviteUserHostViewModelProvider.create(() -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.invites.ui.fragment.invite_sent.InviteSentViewModelImpl.class, (Provider) invites2.InviteSentViewModelFactory.create(() -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.invites.ui.fragment.invite_user.InviteUserViewModelImpl.class, (Provider) invites.ui.InviteUserViewModelImpl_Factory.create(eventBusProvider,
        () -> appModule.provideCountryCodeProvider(application), () -> appModule.provideContactLookup(application),
        app.invite2.CreateInviteFactory.create(inviteRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    // lost, map, medical, messaging, invites (after the landing): the direct messages' shared view model
    map.put(com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl.class, (Provider) app.sydaren.JalleNorViewModelProvider.create(
        app.messaging.ConversationUseCaseFactory.create(chatRepositoryProvider), errorWatchUseCaseProvider, connectDmUseCaseProvider,
        app.messaging.SendMessageUseCaseFactory.create(chatRepositoryProvider), app.messaging.GetMessageStreamUseCaseFactory.create(chatRepositoryProvider),
        app.messaging.GetStreamUseCaseFactory.create(chatRepositoryProvider), app.messaging.GetConversationByKeyUseCaseFactory.create(chatRepositoryProvider),
        app.messaging.GetAllConversationsUseCaseFactory.create(chatRepositoryProvider), app.messaging.MarkMessageReadUseCaseFactory.create(chatRepositoryProvider),
        app.messaging.GetChatUseCaseFactory.create(chatRepositoryProvider), app.messaging.GetConversationUseCaseFactory.create(chatRepositoryProvider),
        app.messaging.GetUserIdsUseCaseFactory.create(chatRepositoryProvider), app.messaging.GetJalleNorUseCaseFactory.create(chatRepositoryProvider),
        imageRepositoryProvider, urlPreviewHelperProvider, eventBusProvider, networkStateProvider, userRepositoryProvider, zendeskRepositoryProvider,
        () -> application, analyticsRepositoryProvider));
    // push-notification settings and caretaking alerts
    map.put(app.notifications.NotificationManagementViewModel.class, () -> new app.notifications.NotificationManagementViewModel(mobileRepositoryProvider.get()));
    map.put(alerts.CaretakingAlertsViewModel.class, () -> new alerts.CaretakingAlertsViewModel(mobileRepositoryProvider.get()));
    // shop-premium
    map.put(com.bralator.melmeno.premium.PremiumViewModelImpl.class, (Provider) app.premium.PremiumViewModelFactory.create(() -> application,
        () -> new app.premium.BillingManager(application, userRepositoryProvider.get(), authManagerProvider.get()), userRepositoryProvider,
        authManagerProvider, configRepositoryProvider, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider));
    Provider<app.shop.ShopRepository> shopRepository = app.shop.ShopRepositoryFactory.create(app.shop.EmailRemoteDataSourceFactory.create(
        () -> authRetrofitProvider.get().create(app.shop.ShopApi.class), coroutineDispatchersProvider, backendRequestHandlerProvider));
    map.put(com.bralator.melmeno.shop.ShoppingViewModelImpl.class, (Provider) shopping.ShoppingViewModelFactory.create(checkoutControllerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.product_list.ProductListViewModelImpl.class, (Provider) productlist.ProductListViewModelFactory.create(checkoutControllerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.payment_method.SelectPaymentMethodViewModelImpl.class, (Provider) app.paymentmethod.SelectPaymentMethodViewModelFactory.create(checkoutControllerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.fill_credit_card.FillCreditCardDataViewModelImpl.class, (Provider) app.creditcard.FillCreditCardDataViewModelImpl_Factory.create(checkoutControllerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.checkout.CheckoutViewModelImpl.class, (Provider) checkout.ui.CheckoutViewModel_Factory.create(checkoutControllerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.address.FillShoppingAddressViewModelImpl.class, (Provider) new address.FillShoppingAddressViewModelFactory(checkoutControllerProvider, userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.nameplate_shopping.BuyNameplateViewModelImpl.class, (Provider) app.nameplate.buy.BuyNameplateViewModelImpl_Factory.create(() -> application, checkoutControllerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.shop.cart.ShopCartViewModelImpl.class, () -> {
      com.bralator.melmeno.shop.cart.ShopCartViewModelImpl cart = new com.bralator.melmeno.shop.cart.ShopCartViewModelImpl(checkoutControllerProvider.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(cart, analyticsRepositoryProvider.get());
      return cart;
    });
    map.put(com.bralator.melmeno.shop.single_item_buy.SingleVariantItemBuyViewModelImpl.class, () -> {
      com.bralator.melmeno.shop.single_item_buy.SingleVariantItemBuyViewModelImpl buy = new com.bralator.melmeno.shop.single_item_buy.SingleVariantItemBuyViewModelImpl(checkoutControllerProvider.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(buy, analyticsRepositoryProvider.get());
      return buy;
    });
    map.put(com.bralator.melmeno.search.discover.DiscoverListViewModelImpl.class, () -> {
      com.bralator.melmeno.search.discover.DiscoverListViewModelImpl discover = new com.bralator.melmeno.search.discover.DiscoverListViewModelImpl(
          socialRepositoryProvider.get(), zendeskRepositoryProvider.get(), eventBusProvider.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(discover, analyticsRepositoryProvider.get());
      return discover;
    });
    map.put(com.bralator.melmeno.social.ui.fragment.SocialHashTagViewModel.class, (Provider) app.provider.SocialHashTagViewModelFactory.create(
        socialRepositoryProvider, zendeskRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.special_offer.SpecialOfferViewModelImpl.class, () -> {
      com.bralator.melmeno.special_offer.SpecialOfferViewModelImpl offer = new com.bralator.melmeno.special_offer.SpecialOfferViewModelImpl(shopRepository.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(offer, analyticsRepositoryProvider.get());
      return offer;
    });
    map.put(com.bralator.melmeno.battery_support.GarsaRenViewModelImpl.class, (Provider) app.garsaren.GarsaRenViewModelFactory.create(() -> application,
        userRepositoryProvider, configRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementViewModel.class,
        (Provider) app.dalmelor.DalmeLorViewModelFactory.newInstance(userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.activities.SelectStoreViewModelImpl.class, (Provider) app.injection.SelectStoreViewModelFactory.create(
        app.injection.ConfigLoadUseCaseFactory.create(configRepositoryProvider, backendRequestHandlerProvider),
        app.injection.TagLookupUseCaseFactory.create(configRepositoryProvider, backendRequestHandlerProvider),
        app.injection.PetTagUseCaseFactory.create(petRepositoryProvider, backendRequestHandlerProvider), analyticsRepositoryProvider));
    lostFoundViewModels(map);
    socialViewModels(map);
    tagsDevicesViewModels(map);
    accountCoreViewModels(map);

    // tags, shop (after the landing)
    map.put(com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateViewModel.class,
        (Provider) app.firmware2.FirmwareViewModelFactory.create(() -> application, petRepositoryProvider, coroutineDispatchersProvider));
    map.put(com.bralator.melmeno.qr_codes.qr_code_configuration.configuration_host.PairingQrCodeHostViewModelImpl.class,
        (Provider) qrcode2.PairingQrCodeHostViewModelFactory.create(() -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QRCodeScannerViewModelImpl.class, (Provider) qrcode.scanner.QrScannerViewModelProvider.create(
        petRepositoryProvider, ContextStoreFactory.create(storeModule, contextProvider), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.overview.MelmenoQrOverviewViewModelImpl.class,
        (Provider) qr.overview.fragment.MelmenoQrOverviewViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    // tags-devices, social, pets
    map.put(com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_list.QrCodeListViewModelImpl.class,
        () -> app.qrcodes.QrCodeListViewModelFactory.createViewModel(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(app.provider.AddPostProgressViewModel.class, (Provider) app.provider.PostListViewModelFactory.create(socialRepositoryProvider, imageRepositoryProvider, eventBusProvider));
    return map;
  }

  /** Tags and devices: the pairing flow and its steps. */
  private void tagsDevicesViewModels(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    map.put(com.bralator.melmeno.pairing.PairingFlowViewModelImpl.class, () -> ui.pairing.PairingFlowViewModelFactory.newInstance(
        () -> application, networkStateProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.wake_up_tag.WakeUpTagViewModelImpl.class,
        () -> app.pairing.WakeUpTagViewModelFactory.createViewModel(beaconRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.tag_pairing.TagPairingViewModelImpl.class, () -> tag.TagPairingViewModelFactory.newInstance(() -> application,
        coroutineDispatchersProvider, beaconRepositoryProvider, petRepositoryProvider, app.timer.HandlerAppTimer::new, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.success.TagPairingSuccessViewModelImpl.class,
        () -> app.pairing.success.TagPairingSuccessViewModelFactory.proxyProvideViewModel(userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.tag_list.TagListViewModelImpl.class, () -> app.tagging.TagListViewModelFactory.createViewModel(
        () -> application, app.timer.HandlerAppTimer::new, petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.tag_paired_with_another_pet.TagAlreadyPairedViewModelImpl.class,
        () -> telraro.TagAlreadyPairedViewModel_Factory.newInstance(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.error.PairingErrorViewModelImpl.class,
        () -> pairing.error.PairingErrorViewModel_Factory.provideInstance(() -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.pairing.resetting.TagResettingViewModelImpl.class,
        () -> app.bradarex.TagResettingViewModelFactory.createViewModel(() -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.tortevan.TagSelfCheckViewModel.class, () -> tortevan.TagSelfCheckViewModelFactory.provideInstance(
        () -> application, petRepositoryProvider, firmwareManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl.class,
        () -> qrcode.QrCodeConfigurationViewModelFactory.createViewModel(eventBusProvider, featureStoreProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl.class,
        () -> nameplate.QrCodeDetailsViewModelFactory.createInstance(petRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanned.QrCodeScannedViewModelImpl.class,
        () -> app.ui.viewmodels.QrCodeScannedViewModelFactory.provideInstance(petRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl.class, () -> pet.RegisterTelvoNiaViewModelFactory.createViewModel(
        userRepositoryProvider, petRepositoryProvider, imageRepositoryProvider, eventBusProvider, configRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register.TelvoNiaReadyToRegisterViewModelImpl.class,
        () -> app.telvonia.TelvoNiaReadyToRegisterViewModelImpl_Factory.newInstance(authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host.MelmenoQrInfoHostViewModelImpl.class, () -> {
      com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host.MelmenoQrInfoHostViewModelImpl viewModel =
          new com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host.MelmenoQrInfoHostViewModelImpl(application);
      base.LocationHistoryInjectorHelper.inject(viewModel, analyticsRepositoryProvider.get());
      return viewModel;
    });
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.info.MelmenoQrInfoViewModelImpl.class,
        () -> app.viewmodels.QrInfoViewModelFactory.createQrInfoViewModel(() -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.complete_sign_up.CompleteSignUpFragmentViewModelImpl.class,
        () -> signup.CompleteSignUpFragmentViewModelFactory.createViewModel(() -> application, authManagerProvider, analyticsRepositoryProvider));
  }

  // social (after the landing): the feed, discover, search, post, profile and user-list screens' view models
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void socialViewModels(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    Provider<app.location2.LocationProvider> phoneLocation = ContextStoreFactory.create(storeModule, contextProvider);
    map.put(com.bralator.melmeno.social.ui.fragment.feed.FeedFragmentViewModelImpl.class, (Provider) app.feed.FeedFragmentViewModelImpl_Factory.create(() -> application,
        userRepositoryProvider, phoneLocation, socialRepositoryProvider, zendeskRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.user_list.UserListViewModel.class, (Provider) app.userlist.UserListViewModelFactory.create(socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.user_profile.user_followers.UserFollowersListViewModel.class,
        (Provider) app.userprofile.factory.UserFollowersListViewModelFactory.create(socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.social.ui.fragment.user_liked_post_list.UserLikedPostListViewModel.class,
        (Provider) app.likedposts.UserLikedPostListViewModelFactory.create(socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.user_profile.user_badges.UserBadgeListViewModel.class, (Provider) app.profile.badges.UserBadgeListViewModel_Factory.create(socialRepositoryProvider,
        eventBusProvider, userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.user_profile.main.UserProfileSocialViewModel.class, (Provider) app.userprofile.social.UserProfileSocialViewModelFactory.create(socialRepositoryProvider,
        zendeskRepositoryProvider, userRepositoryProvider, eventBusProvider, () -> new app.messaging.GetConversationByKeyUseCase(chatRepositoryProvider.get()), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.search.results.ui.fragment.SearchResultListViewModel.class, (Provider) app.search.SearchResultListViewModelFactory.create(
        app.search.data.SearchRepositoryFactory.create(app.search.data.SearchRemoteDataSourceFactory.create(network.ApiServiceModuleProvider.create(new network.ApiServiceFactory(),
            authRetrofitProvider), backendRequestHandlerProvider, coroutineDispatchersProvider)), socialRepositoryProvider, eventBusProvider, coroutineDispatchersProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.subscribers.SubscribingListViewModel.class, (Provider) app.search.ui.SubscribingListViewModel_Factory.create(socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(app.searchtabs.SearchTabsViewModel.class, app.searchtabs.SearchTabsViewModel::new);
    map.put(com.bralator.melmeno.zendesk.ui.sections.SectionsViewModel.class, () -> {
      com.bralator.melmeno.zendesk.ui.sections.SectionsViewModel sections = new com.bralator.melmeno.zendesk.ui.sections.SectionsViewModel(zendeskRepositoryProvider.get(), eventBusProvider.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(sections, analyticsRepositoryProvider.get());
      return sections;
    });
    map.put(com.bralator.melmeno.blocked_users.BlockedUsersViewModel.class, () -> {
      com.bralator.melmeno.blocked_users.BlockedUsersViewModel blocked = new com.bralator.melmeno.blocked_users.BlockedUsersViewModel(userRepositoryProvider.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(blocked, analyticsRepositoryProvider.get());
      return blocked;
    });
    map.put(com.bralator.melmeno.user_profile.user_posts.UserPostListViewModelImpl.class, () -> {
      com.bralator.melmeno.user_profile.user_posts.UserPostListViewModelImpl posts = new com.bralator.melmeno.user_profile.user_posts.UserPostListViewModelImpl(
          socialRepositoryProvider.get(), zendeskRepositoryProvider.get(), eventBusProvider.get());
      base.LocationHistoryInjectorHelper.injectAnalyticsRepository(posts, analyticsRepositoryProvider.get());
      return posts;
    });
    map.put(social.hashtag.HashTagViewModel.class, (Provider) social.hashtag.SocialViewModelFactory.create(socialRepositoryProvider));
    map.put(com.bralator.melmeno.social.ui.fragment.SocialPostViewModel.class, (Provider) app.provider.SocialPostViewModelFactory.create(socialRepositoryProvider, zendeskRepositoryProvider,
        imageRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.end_search.success_story.CreateSuccessStoryViewModelImpl.class, (Provider) createstory.CreateSuccessStoryViewModel_Factory.create(() -> application,
        eventBusProvider, phoneLocation, userRepositoryProvider, socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.social.ui.fragment.EditUserProfileViewModel.class, (Provider) app.provider.EditUserProfileViewModelFactory.create(userRepositoryProvider,
        imageRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.social.ui.fragment.SocialAddPostViewModel.class, (Provider) app.provider.SocialAddPostViewModelFactory.create(() -> application, socialRepositoryProvider,
        userRepositoryProvider, petRepositoryProvider, urlPreviewHelperProvider, analyticsRepositoryProvider));
  }

  /** The lost & found part's view models. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void lostFoundViewModels(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    Provider<app.location2.LocationProvider> phoneLocation = ContextStoreFactory.create(storeModule, contextProvider);
    map.put(com.bralator.melmeno.missing_pet.lost_pet_list.RalbeViaListViewModelImpl.class,
        (Provider) app.social.injection.RalbeViaListViewModelFactory.create(socialRepositoryProvider, phoneLocation, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.tag_scan.TelroNiaTagScanViewModelImpl.class, (Provider) app.lost.TelroNiaTagScanViewModelImpl_Factory.create(() -> application,
        petRepositoryProvider, () -> beaconModule.provideBeaconRepository(beaconModule.provideBeaconManager(contextProvider.get()), appModule.provideAppTimer()),
        phoneLocation, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.pet_location.TelroNiaLocationViewModelImpl.class,
        (Provider) location.TelroNiaLocationViewModel_Factory.newInstance(() -> application, phoneLocation, appModule::provideClock, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.unlost_report.UnRalbeViaReportViewModelImpl.class,
        (Provider) melmeno.unlostpetreport.UnRalbeViaReportViewModel_Factory.create(() -> application, petRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl.class,
        (Provider) app.ralbevia.RalbeViaPosterHostViewModelFactory.create(() -> application, picassoProvider, imageRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl.class,
        (Provider) app.ixdetor.EndSearchViewModelFactory.create(socialRepositoryProvider, petRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl.class,
        (Provider) app.telronia.flow.TelroNiaFlowViewModelFactory.create(authManagerProvider, petRepositoryProvider, phoneLocation, imageRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.take_action.owner_contact_list.OwnerContactListViewModelImpl.class,
        (Provider) ui.owner_contact.OwnerContactListViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.review_post.ReviewTelroNiaPostViewModelImpl.class,
        (Provider) post.ReviewTelroNiaPostViewModelFactory.create(() -> application, authManagerProvider, userRepositoryProvider, socialRepositoryProvider,
            imageRepositoryProvider, phoneLocation, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.create_post.WhatHappenedViewModelImpl.class,
        (Provider) app.ralbevia.model.WhatHappenedViewModelFactory.create(() -> application, authManagerProvider, userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.contact_details.TelroNiaUserContactDetailsViewModelImpl.class,
        (Provider) contact.UserContactDetailsViewModelFactory.create(authManagerProvider, userRepositoryProvider, () -> appModule.provideCountryCodeProvider(application), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.thank_you.TelroNiaFlowThankYouViewModelImpl.class,
        (Provider) telronia.ThankYouViewModelFactory.create(authManagerProvider, userRepositoryProvider, featureStoreProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.user_pet_list.TelroNiaUserPetListViewModelImpl.class,
        (Provider) telronia.ui2.TelroNiaUserPetListViewModelFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.tag_pet_details.ScannedTagPetDetailsViewModelImpl.class,
        (Provider) app.ixvovo.ScannedTagPetDetailsFactory.create(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.take_action.TakeActionWithRecognizedFoundPetViewModelImpl.class,
        (Provider) ralbevia.TakeActionWithRecognizedFoundPetViewModelFactory.newFactory(petRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.forgot_password.ForgotPasswordFragmentViewModelImpl.class, (Provider) app.forgotpassword.ForgotPasswordViewModelFactory.create(authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.forgot_password_code_sent.ForgotPasswordCodeSentViewModelImpl.class, (Provider) app.pritelor.ForgotPasswordCodeSentViewModelFactory.create(authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.reset_password.ResetPasswordViewModelImpl.class, (Provider) app.resetpassword.ResetPasswordViewModelFactory.create(authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.change_password.ChangePasswordViewModelImpl.class, (Provider) app.changepassword.ChangePasswordViewModelFactory.create(authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberViewModelImpl.class, (Provider) app.login.phone.ChangePhoneNumberViewModelFactory.create(eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.phone_register.phone_confirmation.PhoneConfirmationViewModelImpl.class, (Provider) app.phone.PhoneConfirmationViewModelFactory.create(userRepositoryProvider, () -> application, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.phone_register.phone_verification.PhoneVerificationViewModelImpl.class, (Provider) app.phoneverification.PhoneVerificationViewModelFactory.create(userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.permissions.permission_center.PermissionsCenterViewModelImpl.class, (Provider) permissions.PermissionsCenterViewModelFactory.create(() -> new permissions.PermissionItemsBuilder(application), analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.zendesk.ui.search.SearchArticlesViewModel.class, (Provider) app.support.articles.SearchArticlesViewModelFactory.create(zendeskRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(app.rateapp.RateAppViewModel.class, (Provider) app.rateapp.RateAppViewModelFactory.create(app.rateapp.RateAppUseCaseFactory.create(notificationRepositoryProvider)));
    // core, account-settings-support: the login activity's shared view model, the set-password screen's
    map.put(com.bralator.melmeno.login_register.InitActivityViewModelImpl.class, (Provider) app.ui.InitActivityViewModelFactory.create(authManagerProvider, userRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.social.ui.fragment.set_password.SetPasswordViewModel.class, (Provider) app.setpassword.SetPasswordViewModelFactory.create(authManagerProvider, userRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.login.LoginViewModelImpl.class, (Provider) app.auth2.LoginViewModelFactory.create(() -> application, authManagerProvider, eventBusProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.register.RegisterFragmentViewModelImpl.class, (Provider) registration.RegisterViewModelFactory.create(() -> application, authManagerProvider, socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.qr_codes.melmeno_qr.short_register_form.PeldaVelFormViewModelImpl.class, (Provider) peldavel.PeldaVelFormViewModel_Factory.create(() -> application, authManagerProvider, socialRepositoryProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl.class, (Provider) app.social.ui.ExternalAuthViewModelFactory.create(() -> application, authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.view.settings.presentation.SettingsViewModelImpl.class, () -> new com.bralator.melmeno.view.settings.presentation.SettingsViewModelImpl(userRepositoryProvider.get(),
        new app.premium.BillingManager(application, userRepositoryProvider.get(), authManagerProvider.get()), authManagerProvider.get(), eventBusProvider.get()));
    map.put(com.bralator.melmeno.account_removal.AccountRemovalViewModelImpl.class, (Provider) new account.removal.AccountRemovalViewModelFactory(() -> application,
        zendeskRepositoryProvider, eventBusProvider, userRepositoryProvider, installIdProvider, authManagerProvider, analyticsRepositoryProvider));
    map.put(com.bralator.melmeno.missing_pet.contact_support.ContactSupportViewModelImpl.class,
        (Provider) app.contactsupport.ui.ContactSupportViewModel_Factory.create(() -> application, zendeskRepositoryProvider, authManagerProvider, userRepositoryProvider, eventBusProvider, analyticsRepositoryProvider));
  }

  /** The workers by class, for WorkerFactoryImpl. */
  private Map<Class<? extends ListenableWorker>, Provider<WorkerCreator>> workers() {
    Map<Class<? extends ListenableWorker>, Provider<WorkerCreator>> map = new LinkedHashMap<>();
    map.put(UnfinishedWalkRemindWorker.class, () -> new UnfinishedWalkRemindWorker.UnfinishedWalkRemindWorkerFactory(eventBusProvider.get(), analyticsRepositoryProvider.get()));
    map.put(com.bralator.melmeno.medical_documentation.data.upload_attachment.MedicalDocumentsUploadWorker.class, () -> new com.bralator.melmeno.medical_documentation.data.upload_attachment.MedicalDocumentsUploadWorker.Factory(
        medical.usecase.UploadDocumentUseCaseFactory.newInstance(() -> app.network3.EventHandlerFactory.proxyProvideEventHandler(new app.network3.NetworkModule(), application,
            authRetrofitProvider.get(), eventBusProvider.get()), backendRequestHandlerProvider), eventBusProvider.get()));
    return map;
  }

  private <T> DispatchingAndroidInjector<T> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(MelmenoApplication instance) {
    instance.androidInjector = dispatchingAndroidInjector();
    instance.authManager = authManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.dispatchers = coroutineDispatchersProvider.get();
    instance.workerFactory = new WorkerFactoryImpl(workers());
    instance.stompConnection = connectDmUseCaseProvider.get();
    instance.conversationsWatcher = chatObserverUseCaseProvider.get();
    instance.socketErrorWatcher = errorWatchUseCaseProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.notificationStatusUseCase = notificationStatusUseCaseProvider.get();
    instance.networkStateChangeListener = networkMonitorProvider.get();
    instance.petDao = databaseModule.provideUserPetDao(databaseProvider.get());
    instance.walksDao = databaseModule.provideWalkDao(databaseProvider.get());
    instance.notificationsDao = databaseModule.provideNotificationDao(databaseProvider.get());
    instance.messagingDao = databaseModule.provideChatDao(databaseProvider.get());
    instance.firmwareManager = firmwareManagerProvider.get();
  }

  /** The members of every BaseBottomSheetFragment. */
  private void injectBottomSheet(BaseBottomSheetFragment instance) {
    BottomSheetInjector.injectPicasso(instance, picassoProvider.get());
    BottomSheetInjector.injectAnalyticsHelper(instance, analytics.AnalyticsTracker.instance);
    BottomSheetInjector.injectEventBus(instance, eventBusProvider.get());
    BottomSheetInjector.injectViewModelFactory(instance, viewModelFactory());
    BottomSheetInjector.injectChildFragmentInjector(instance, this.<Fragment>dispatchingAndroidInjector());
  }

  private ViewModelProvider.Factory viewModelFactory() {
    return new AppViewModelFactory(viewModels());
  }

  /** The members of every base.BaseFragment: analytics, its children's injector, the view-model factory. */
  private void injectBaseFragment(base.BaseFragment instance) {
    instance.analyticsHelper = analytics.AnalyticsTracker.instance;
    instance.childFragmentInjector = this.<Fragment>dispatchingAndroidInjector();
    instance.setViewModelFactory(viewModelFactory());
  }

  /** The members of every app.ui.base.BaseActivity: the event bus, its fragments' injector, analytics. */
  private void injectBaseActivity(app.ui.base.BaseActivity instance) {
    app.ui.base.BaseActivityInjector.setEventBus(instance, eventBusProvider.get());
    app.ui.base.BaseActivityInjector.setFragmentInjector(instance, this.<Fragment>dispatchingAndroidInjector());
    app.ui.base.BaseActivityInjector.setAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  /** The members of every app.auth.BaseActivity, a screen for a signed-in user. */
  private void injectAuthActivity(app.auth.BaseActivity instance) {
    injectBaseActivity(instance);
    app.auth.AuthManagerInjector.injectAuthManager(instance, authManagerProvider.get());
  }

  private void injectTutorialActivity(com.bralator.melmeno.tutorial.BaseTutorialActivity instance) {
    injectBaseActivity(instance);
    instance.analyticsHelper = analytics.AnalyticsTracker.instance;
  }

  private void injectIntroActivity(com.bralator.melmeno.activities.IntroActivity instance) {
    injectBaseActivity(instance);
    app.injection.IntroActivityInjector.injectAuthManager(instance, authManagerProvider.get());
    app.injection.IntroActivityInjector.injectDeepLinkingManager(instance, deepLinkHandlerProvider.get());
    app.injection.IntroActivityInjector.injectDispatchers(instance, coroutineDispatchersProvider.get());
    app.injection.IntroActivityInjector.injectHelper(instance, socialRepositoryProvider.get());
    app.injection.IntroActivityInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }

  private void injectOnBoardingActivity(com.bralator.melmeno.onboarding.OnBoardingActivity instance) {
    injectBaseActivity(instance);
    instance.deepLinkingManager = deepLinkHandlerProvider.get();
    instance.locationManager = ContextStoreFactory.create(storeModule, contextProvider).get();
    instance.petRepository = petRepositoryProvider.get();
  }

  private void injectMainActivity(com.bralator.melmeno.ui.main.MainActivity instance) {
    injectAuthActivity(instance);
    instance.viewModelFactory = viewModelFactory();
    instance.picasso = picassoProvider.get();
  }

  private void injectWelriRiaActivity(com.bralator.melmeno.walk.walk_diary.WelriRiaActivity instance) {
    injectBaseActivity(instance);
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectWelriRiaFragment(WelriRiaFragment instance) {
    injectBaseFragment(instance);
    WelriRiaFragmentInjector.setPicasso(instance, picassoProvider.get());
  }

  private void injectPosterSaveFragment(app.ralbevia.RalbeViaPosterSaveFragment instance) {
    injectBaseFragment(instance);
    app.ralbevia.HostViewInjector.injectPicasso(instance, picassoProvider.get());
  }

  // tags, shop (after the landing)
  private void injectGarsaRenActivity(com.bralator.melmeno.battery_support.GarsaRenActivity instance) {
    injectAuthActivity(instance);
    app.garsaren.GarsaRenInjector.injectViewModel(instance, userRepositoryProvider.get());
    app.garsaren.GarsaRenInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectDalmeLorReplacementActivity(com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity instance) {
    injectAuthActivity(instance);
    app.dalmelor.DalmeLorActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPremiumActivity(com.bralator.melmeno.premium.PremiumActivity instance) {
    injectAuthActivity(instance);
    app.premium.PremiumFactoryInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectShoppingActivity(com.bralator.melmeno.shop.ShoppingActivity instance) {
    injectAuthActivity(instance);
    shopping.ShoppingActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectSpecialOfferActivity(com.bralator.melmeno.special_offer.SpecialOfferActivity instance) {
    injectAuthActivity(instance);
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectFirmwareUpdateActivity(com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateActivity instance) {
    injectAuthActivity(instance);
    app.firmware2.FirmwareUpdateInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectVirtualLeashService(com.bralator.melmeno.leash.VirtualLeashService instance) {
    instance.serviceInjector = dispatchingAndroidInjector();
    app.leash.inject.LeashServiceInjector.injectAlertSink(instance, petRepositoryProvider.get());
    app.leash.inject.LeashServiceInjector.injectRouteTracker(instance, coroutineDispatchersProvider.get());
    app.leash.inject.LeashServiceInjector.injectDetectionManager(instance, beaconDetectionManagerProvider.get());
  }

  private void injectPairingActivity(com.bralator.melmeno.pairing.PairingActivity instance) {
    injectAuthActivity(instance);
    ui.pairing.PairingActivityFieldInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectRegisterTelvoNiaActivity(com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity instance) {
    injectBaseActivity(instance);
    pet.RegisterTelvoNiaActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectQrCodeConfigurationActivity(com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity instance) {
    injectAuthActivity(instance);
    qrcode.QrCodeConfigurationActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectTagSelfCheckActivity(com.bralator.melmeno.tortevan.TagSelfCheckActivity instance) {
    injectBaseActivity(instance);
    tortevan.TagSelfCheckActivityInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectMelmenoQrOverviewFragment(qr.overview.fragment.MelmenoQrOverviewFragment instance) {
    injectBaseFragment(instance);
    qr.overview.fragment.OwnerViewModelInjector.injectOwnerViewModel(instance, picassoProvider.get());
  }

  private void injectActionFragment(app.core2.BaseActionFragment instance) {
    instance.analyticsHelper = analytics.AnalyticsTracker.instance;
    instance.childFragmentInjector = this.<Fragment>dispatchingAndroidInjector();
  }

  // core, account-settings-support
  private void injectVideoIntroFragment(app.provider.VideoIntroFragment instance) {
    injectActionFragment(instance);
    app.provider.MapFieldInjector.setEventBus(instance, eventBusProvider.get());
    app.provider.MapFieldInjector.setSocialRepository(instance, socialRepositoryProvider.get());
  }

  private void injectSetPasswordFragment(app.setpassword.SetPasswordFragment instance) {
    injectActionFragment(instance);
    app.setpassword.SetPasswordViewInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectScannedTagPetDetailsFragment(app.ixvovo.ScannedTagPetDetailsFragment instance) {
    injectBaseFragment(instance);
    app.ixvovo.IxvoVoInjector.injectViewModel(instance, picassoProvider.get());
  }

  private void injectTagAlreadyPairedFragment(telraro.TagAlreadyPairedFragment instance) {
    injectBaseFragment(instance);
    telraro.PairingMembersInjector.injectMembers(instance, picassoProvider.get());
  }

  private void injectPoiFilterFragment(com.bralator.melmeno.poi.ui.PoiFilterFragment instance) {
    injectActionFragment(instance);
    app.poi.injection.PoiFragmentInjector.injectPicasso(instance, picassoProvider.get());
    app.poi.injection.PoiFragmentInjector.injectPoiRepo(instance, poiRepositoryProvider.get());
  }

  private void injectLocationHistoryMapFragment(app.marker.LocationHistoryMapFragment instance) {
    injectActionFragment(instance);
    app.marker.NavigationInjector.setPicasso(instance, picassoProvider.get());
    app.marker.NavigationInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectLocationHistoryDayDetailsFragment(app.locationhistory.ui.LocationHistoryDayDetailsFragment instance) {
    injectActionFragment(instance);
    app.locationhistory.ui.LocationHistoryInjector.injectPicasso(instance, picassoProvider.get());
    app.locationhistory.ui.LocationHistoryInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  /** The notification settings list (ManageNotificationsActivity); its view model comes from the factory. */
  private void injectUserPetListFragment(app.pet.list.UserPetListFragment instance) {
    instance.childFragmentInjector = this.<Fragment>dispatchingAndroidInjector();
    app.pet.list.PetFragmentInjector.setEventBus(instance, eventBusProvider.get());
    app.pet.list.PetFragmentInjector.setPicasso(instance, picassoProvider.get());
    app.pet.list.PetFragmentInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectSwitchableListFragment(app.notifications.settings.SwitchableListFragment instance) {
    instance.analyticsHelper = analytics.AnalyticsTracker.instance;
    instance.childFragmentInjector = this.<Fragment>dispatchingAndroidInjector();
    app.notifications.settings.FragmentInjector.setViewModelFactory(instance, viewModelFactory());
  }

  // shop-premium, map-location
  private void injectShopCartFragment(app.shop.cart.ShopCartFragment instance) {
    injectBaseFragment(instance);
    instance.picasso = picassoProvider.get();
  }

  private void injectProductListFragment(productlist.ProductListFragment instance) {
    injectBaseFragment(instance);
    productlist.PicassoInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectDalmeLorReplacementSuccessScreenFragment(com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementSuccessScreenFragment instance) {
    injectActionFragment(instance);
    app.dalmelor.DalmeLorFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectLocationHistoryFragment(app.locationhistory.LocationHistoryFragment instance) {
    injectActionFragment(instance);
    app.locationhistory.FactoryInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectAltaFenFragment(AltaFenFragment instance) {
    injectBaseFragment(instance);
    instance.picasso = picassoProvider.get();
  }

  // tags-devices, social, pets
  private void injectSelectNameplatePatternFragment(app.nameplate.pattern.SelectNameplatePatternFragment instance) {
    injectBaseFragment(instance);
    app.nameplate.pattern.ViewStateInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectTagPairingSuccessFragment(app.pairing.success.TagPairingSuccessFragment instance) {
    injectBaseFragment(instance);
    app.pairing.success.PairingViewInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectQrCodeListFragment(app.qrcodes.QrCodeListFragment instance) {
    injectBaseFragment(instance);
    app.qrcodes.QrCodeFieldInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectNameplateDetailsFragment(nameplate.NameplateDetailsFragment instance) {
    injectBaseFragment(instance);
    nameplate.PicassoFieldInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectTagScanningFragment(app.tagscan.TagScanningFragment instance) {
    injectActionFragment(instance);
    app.tagscan.ViewModelBinder.setOwnerCallback(instance, viewModelFactory());
  }

  private void injectTagDetailsSelfCheckFragment(pairing2.TagDetailsSelfCheckFragment instance) {
    injectActionFragment(instance);
    pairing2.FieldSetters.setImageLoader(instance, picassoProvider.get());
    pairing2.FieldSetters.setFactory(instance, viewModelFactory());
  }

  private void injectAddPostProgressFragment(com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment instance) {
    injectActionFragment(instance);
    app.provider.AddPostProgressFragmentFieldSetter.setEventBus(instance, eventBusProvider.get());
    app.provider.AddPostProgressFragmentFieldSetter.setViewModelFactory(instance, viewModelFactory());
  }

  // social (after the landing)
  private void injectBaseSocialListFragment(social.BaseSocialListFragment instance) {
    injectActionFragment(instance);
    social.SocialFragmentInjector.setDispatcher(instance, eventBusProvider.get());
    social.SocialFragmentInjector.setNavigator(instance, picassoProvider.get());
    social.SocialFragmentInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectUserListFragment(app.userlist.UserListFragment instance) {
    injectActionFragment(instance);
    app.userlist.UserListFragmentInjector.setViewModelFactory(instance, viewModelFactory());
    app.userlist.UserListFragmentInjector.setPicasso(instance, picassoProvider.get());
    app.userlist.UserListFragmentInjector.setEventBus(instance, eventBusProvider.get());
  }

  private void injectUserBadgeListFragment(app.profile.badges.UserBadgeListFragment instance) {
    injectActionFragment(instance);
    instance.viewModelFactory = viewModelFactory();
    instance.eventBus = eventBusProvider.get();
    instance.picasso = picassoProvider.get();
  }

  private void injectSearchResultListFragment(app.search.SearchResultListFragment instance) {
    injectActionFragment(instance);
    app.search.SearchResultInjector.setEventBus(instance, eventBusProvider.get());
    app.search.SearchResultInjector.setPicasso(instance, picassoProvider.get());
    app.search.SearchResultInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectSubscribingListFragment(app.search.ui.SubscribingListFragment instance) {
    injectActionFragment(instance);
    app.search.ui.FragmentFieldInjector.setEventBus(instance, eventBusProvider.get());
    app.search.ui.FragmentFieldInjector.setPicasso(instance, picassoProvider.get());
    app.search.ui.FragmentFieldInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectSearchHomeFragment(app.searchtabs.SearchHomeFragment instance) {
    injectActionFragment(instance);
    app.searchtabs.SearchTabsInjector.injectViewModelFactory(instance, viewModelFactory());
    app.searchtabs.SearchTabsInjector.injectEventBus(instance, eventBusProvider.get());
  }

  private void injectSectionsFragment(app.sections.ui.SectionsFragment instance) {
    injectActionFragment(instance);
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectRalbeViaListFragment(app.social.injection.RalbeViaListFragment instance) {
    injectBaseFragment(instance);
    app.social.injection.SocialFragmentInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectUserProfileSocialFragment(app.userprofile.social.UserProfileSocialFragment instance) {
    injectActionFragment(instance);
    app.userprofile.social.UserProfileFragmentInjector.setEventBus(instance, eventBusProvider.get());
    app.userprofile.social.UserProfileFragmentInjector.setPicasso(instance, picassoProvider.get());
    app.userprofile.social.UserProfileFragmentInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectEditUserProfileFragment(com.bralator.melmeno.social.ui.fragment.EditUserProfileFragment instance) {
    injectActionFragment(instance);
    app.provider.FeedFragmentFieldSetter.setEventBus(instance, eventBusProvider.get());
    app.provider.FeedFragmentFieldSetter.setPicasso(instance, picassoProvider.get());
    app.provider.FeedFragmentFieldSetter.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectSocialAddPostFragment(com.bralator.melmeno.social.ui.fragment.SocialAddPostFragment instance) {
    injectActionFragment(instance);
    app.provider.AddPostFragmentFieldSetter.setEventBus(instance, eventBusProvider.get());
    app.provider.AddPostFragmentFieldSetter.setPicasso(instance, picassoProvider.get());
    app.provider.AddPostFragmentFieldSetter.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectSocialPostFragment(com.bralator.melmeno.social.ui.fragment.SocialPostFragment instance) {
    injectBaseFragment(instance);
    app.provider.ProfileFragmentFieldSetter.setSharedHelper(instance, coroutineDispatchersProvider.get());
    app.provider.ProfileFragmentFieldSetter.setEventBus(instance, eventBusProvider.get());
    app.provider.ProfileFragmentFieldSetter.setPicasso(instance, picassoProvider.get());
    app.provider.ProfileFragmentFieldSetter.setUrlPreviewHelper(instance, urlPreviewHelperProvider.get());
    app.provider.ProfileFragmentFieldSetter.setUserRepo(instance, userRepositoryProvider.get());
  }

  private void injectSocialRalbeViaPostFragment(com.bralator.melmeno.social.ui.fragment.SocialRalbeViaPostFragment instance) {
    injectActionFragment(instance);
    app.provider.SocialFragmentFieldSetter.setInjector(instance, coroutineDispatchersProvider.get());
    app.provider.SocialFragmentFieldSetter.setEventBus(instance, eventBusProvider.get());
    app.provider.SocialFragmentFieldSetter.setPicasso(instance, picassoProvider.get());
    app.provider.SocialFragmentFieldSetter.setUserRepo(instance, userRepositoryProvider.get());
    app.provider.SocialFragmentFieldSetter.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectUserProfileFragment(com.bralator.melmeno.social.ui.fragment.UserProfileFragment instance) {
    injectActionFragment(instance);
    app.provider.ReportFragmentFieldSetter.setEventBus(instance, eventBusProvider.get());
  }

  private void injectCreateSuccessStoryFragment(createstory.CreateSuccessStoryFragment instance) {
    injectBaseFragment(instance);
    createstory.ViewMembersInjector.injectMembers(instance, picassoProvider.get());
  }

  private void injectReviewTelroNiaPostFragment(post.ReviewTelroNiaPostFragment instance) {
    injectBaseFragment(instance);
    post.FieldInjector.injectFactory(instance, picassoProvider.get());
  }

  private void injectBlockedUsersActivity(com.bralator.melmeno.blocked_users.BlockedUsersActivity instance) {
    injectAuthActivity(instance);
    instance.viewModelFactory = viewModelFactory();
    instance.picasso = picassoProvider.get();
  }

  private void injectAddPostActivity(com.bralator.melmeno.social.ui.activity.AddPostActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.AddPostActivityInjector.injectEventTracker(instance, coroutineDispatchersProvider.get());
    social.hashtag.AddPostActivityInjector.injectPresenter(instance, app.service.ServiceFactory.provideService(contextProvider,
        () -> authRetrofitProvider.get().create(app.service.VideoRestService.class), coroutineDispatchersProvider, eventBusProvider));
  }

  private void injectGalleryActivity(com.bralator.melmeno.social.ui.activity.GalleryActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.GalleryActivityInjector.injectImageLoader(instance, picassoProvider.get());
  }

  private void injectHashTagActivity(com.bralator.melmeno.social.ui.activity.HashTagActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.HashTagActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPetProfileActivity(com.bralator.melmeno.social.ui.activity.PetProfileActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.PetProfileActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPostActivity(com.bralator.melmeno.social.ui.activity.PostActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.PostActivityInjector.injectPostRepository(instance, socialRepositoryProvider.get());
  }

  private void injectRalbeViaPostActivity(com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.RalbeViaPostActivityInjector.injectPetPostRepository(instance, socialRepositoryProvider.get());
  }

  private void injectUserProfileActivity(com.bralator.melmeno.social.ui.activity.UserProfileActivity instance) {
    injectAuthActivity(instance);
    social.hashtag.UserProfileActivityInjector.injectEventTracker(instance, coroutineDispatchersProvider.get());
    social.hashtag.UserProfileActivityInjector.injectProfileRepository(instance, userRepositoryProvider.get());
  }

  // lost, map, medical, messaging, invites (after the landing)
  private final Provider<app.core.UrlPreviewHelper> urlPreviewHelperProvider = DoubleCheck.provider(() -> appModule.provideUrlPreviewHelper(contextProvider.get()));

  private void injectTelroNiaFlowActivity(com.bralator.melmeno.missing_pet.TelroNiaFlowActivity instance) {
    injectBaseActivity(instance);
    app.telronia.flow.TelroNiaActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectRalbeViaEndSearchActivity(com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity instance) {
    injectAuthActivity(instance);
    app.ixdetor.RalbeViaEndSearchInjector.setViewModelFactory(instance, viewModelFactory());
  }

  private void injectWhatHappenedFragment(app.ralbevia.model.WhatHappenedFragment instance) {
    injectBaseFragment(instance);
    app.ralbevia.model.TelroNiaFragmentInjector.injectEventBus(instance, eventBusProvider.get());
    app.ralbevia.model.TelroNiaFragmentInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectPetMapActivity(com.bralator.melmeno.pet_map.PetMapActivity instance) {
    injectAuthActivity(instance);
    petmap.PetMapActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPetMapFragment(app.petmap.PetMapFragment instance) {
    injectBaseFragment(instance);
    app.petmap.PetMapFragmentInjector.injectGoogleAuthManager(instance, googleAuthManagerProvider.get());
    app.petmap.PetMapFragmentInjector.injectPicasso(instance, picassoProvider.get());
    app.petmap.PetMapFragmentInjector.injectWalkManager(instance, walkManagerProvider.get());
    app.petmap.PetMapFragmentInjector.injectUnitFormatter(instance, walksDataFormatterProvider.get());
  }

  private void injectLocationHistoryActivity(com.bralator.melmeno.location_history.LocationHistoryActivity instance) {
    injectBaseActivity(instance);
    app.locationhistory.screen.LocationHistoryInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectMedicalDocumentationActivity(com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity instance) {
    injectAuthActivity(instance);
    melterel.MedicalDocumentationFactoryInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectMedicalRecordDetailsFragment(app.renlator.ui.MedicalRecordDetailsFragment instance) {
    injectBaseFragment(instance);
    app.renlator.ui.SocialViewInjector.injectEventBus(instance, eventBusProvider.get());
    app.renlator.ui.SocialViewInjector.injectImageLoader(instance, picassoProvider.get());
  }

  private void injectMilaRoPetProfileFragment(milaro.PetProfileFragment instance) {
    injectActionFragment(instance);
    app.selectsearch.FactoryInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectJalleNorActivity(com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity instance) {
    injectBaseActivity(instance);
    app.sydaren.JalleNorActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectConversationListFragment(app.conversation.ConversationListFragment instance) {
    injectBaseFragment(instance);
    app.conversation.PicassoInjector.inject(instance, picassoProvider.get());
  }

  private void injectConversationFragment(app.chat.adapter.ConversationFragment instance) {
    injectBaseFragment(instance);
    app.chat.adapter.MessagesAdapterMembersInjector.injectPicasso(instance, picassoProvider.get());
    app.chat.adapter.MessagesAdapterMembersInjector.injectUrlPreviewHelper(instance, urlPreviewHelperProvider.get());
  }

  private void injectConversationDetailsFragment(app.chatmember.ConversationDetailsFragment instance) {
    injectBaseFragment(instance);
    app.chatmember.ChatMemberInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectConversationImagesFragment(app.conversation.images.ConversationImagesFragment instance) {
    injectBaseFragment(instance);
    app.conversation.images.PicassoInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectCreateConversationFragment(app.messaging2.CreateConversationFragment instance) {
    injectBaseFragment(instance);
    app.messaging2.CreateConversationFragmentInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectNotificationListFragment(app.notification2.NotificationListFragment instance) {
    injectBaseFragment(instance);
    app.notification2.NotificationFragmentInjector.setEventBus(instance, eventBusProvider.get());
    app.notification2.NotificationFragmentInjector.setPicasso(instance, picassoProvider.get());
  }

  private void injectLocationUpdaterService(com.bralator.melmeno.LocationUpdaterService instance) {
    instance.serviceInjector = dispatchingAndroidInjector();
    instance.setMobileRepo(mobileRepositoryProvider.get());
    instance.setDispatchers(coroutineDispatchersProvider.get());
    instance.setAppUuidHolder(installIdProvider.get());
  }

  private void injectWalkService(WalkService instance) {
    instance.serviceInjector = dispatchingAndroidInjector();
    WalkServiceInjector.injectWalkManager(instance, walkManagerProvider.get());
    WalkServiceInjector.injectGoogleAuthManager(instance, googleAuthManagerProvider.get());
    WalkServiceInjector.injectWalksDataFormatter(instance, walksDataFormatterProvider.get());
  }

  private void injectMelmenoFirebaseMessagingService(com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService instance) {
    instance.serviceInjector = dispatchingAndroidInjector();
    instance.fcmRepository = fcmRepositoryProvider.get();
    instance.petRepository = petRepositoryProvider.get();
    instance.socialRepository = socialRepositoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.configRepository = configRepositoryProvider.get();
  }

  private void injectRalbeViaInRangeIntentService(com.bralator.melmeno.lost.RalbeViaInRangeIntentService instance) {
    app.ralbevia.inject.RalbeViaServiceInjector.injectServiceInjector(instance, dispatchingAndroidInjector());
    app.ralbevia.inject.RalbeViaServiceInjector.injectBeaconRepository(instance, beaconRepositoryProvider.get());
    app.ralbevia.inject.RalbeViaServiceInjector.injectAppUuidHolder(instance, installIdProvider.get());
  }

  // pets (after the landing)
  private void injectPetSummaryFragment(injection2.PetSummaryFragment instance) {
    injectActionFragment(instance);
    injection2.FragmentInjector.injectPicasso(instance, picassoProvider.get());
    injection2.FragmentInjector.injectNavigator(instance, coroutineDispatchersProvider.get());
    injection2.FragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPetTagAndActionsFragment(app.galtavo.PetTagAndActionsFragment instance) {
    injectActionFragment(instance);
    app.galtavo.PetTagActionsInjector.injectNavigator(instance, eventBusProvider.get());
    app.galtavo.PetTagActionsInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPetDetailsSummaryFragment(app.pet.summary.PetDetailsSummaryFragment instance) {
    injectActionFragment(instance);
    instance.eventBus = eventBusProvider.get();
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectSetPetNordaTroFragment(app.petdetails.SetPetNordaTroFragment instance) {
    injectBaseFragment(instance);
    app.petdetails.SetPetSafetyInjector.setEventBus(instance, eventBusProvider.get());
  }

  /** The medication step (app.petprofile.PetProfileFragment), a selection list. */
  private void injectPetMedicationsFragment(app.petprofile.PetProfileFragment instance) {
    injectActionFragment(instance);
    app.selectsearch.FactoryInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectPetProfileFragment(app.petprofile2.PetProfileFragment instance) {
    injectActionFragment(instance);
    instance.picasso = picassoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectAddPetActivity(com.bralator.melmeno.pet.add_flow.AddPetActivity instance) {
    injectAuthActivity(instance);
    addpet.AddPetActivityInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectAddPetOnboardingFragment(com.bralator.melmeno.pet.add_flow.AddPetOnboardingFragment instance) {
    injectActionFragment(instance);
    addpet.AddPetFragmentInjector.injectFactory(instance, petRepositoryProvider.get());
  }

  private void injectEditPetProfileActivity(com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity instance) {
    injectAuthActivity(instance);
    editpet.EditPetProfileActivityInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectEditPetProfileFragment(com.bralator.melmeno.pet.edit_profile.EditPetProfileFragment instance) {
    injectActionFragment(instance);
    instance.eventBus = eventBusProvider.get();
    instance.viewModelFactory = viewModelFactory();
    instance.picasso = picassoProvider.get();
  }

  private void injectFillMilaRoActivity(com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity instance) {
    injectBaseActivity(instance);
    app.milaro.FillMilaRoActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectNotificationsFragment(home.NotificationsFragment instance) {
    injectBaseFragment(instance);
    home.HomeFragmentInjector.injectDispatcher(instance, eventBusProvider.get());
  }

  /** The home tab: its presenter runs the pet list, the tags seen nearby and the walks. */
  private void injectHomeFragment(home2.HomeFragment instance) {
    injectActionFragment(instance);
    home2.PetFragmentInjector.injectDataSource(instance, eventBusProvider.get());
    home2.PetFragmentInjector.injectNavigator(instance, featureStoreProvider.get());
    home2.PetFragmentInjector.injectAnalytics(instance, firmwareManagerProvider.get());
    home2.PetFragmentInjector.injectSessionProvider(instance, DoubleCheck.lazy(NoBackupPreferencesFactory.create(contextProvider)));
    home2.PetFragmentInjector.injectImageLoader(instance, picassoProvider.get());
    home2.PetFragmentInjector.injectLocationHelper(instance, new app.social.HomePresenter(petRepositoryProvider.get(), firmwareManagerProvider.get(),
        socialRepositoryProvider.get(), beaconDetectionManagerProvider.get(), userRepositoryProvider.get(), walkManagerProvider.get(),
        appProvidesModule.provideWalkSensor(contextProvider.get()), googleAuthManagerProvider.get(),
        new app.messaging.GetConversationByKeyUseCase(chatRepositoryProvider.get()), analyticsRepositoryProvider.get(), application));
    home2.PetFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectPetDetailsFragment(pet.ui.PetDetailsFragment instance) {
    injectActionFragment(instance);
    app.selectsearch.FactoryInjector.injectFactory(instance, viewModelFactory());
    pet.ui.PetFragmentInjector.injectDispatcher(instance, eventBusProvider.get());
  }

  /** The breed step (petform.PetFormFragment), a selection list. */
  private void injectPetBreedFormFragment(petform.PetFormFragment instance) {
    injectActionFragment(instance);
    app.selectsearch.FactoryInjector.injectFactory(instance, viewModelFactory());
    instance.eventBus = eventBusProvider.get();
  }

  private void injectAddPetTypeFragment(pet.add_type.AddPetTypeFragment instance) {
    injectActionFragment(instance);
    pet.add_type.ViewModelInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectAddPetFragment(addpet2.AddPetFragment instance) {
    injectActionFragment(instance);
    instance.picasso = picassoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.viewModelFactory = viewModelFactory();
  }

  private void injectPetProfileInfoFragment(petprofile.PetProfileInfoFragment instance) {
    injectActionFragment(instance);
    petprofile.PetProfileInjector.injectCareTeam(instance, eventBusProvider.get());
    petprofile.PetProfileInjector.injectProfile(instance, picassoProvider.get());
    petprofile.PetProfileInjector.injectFactory(instance, viewModelFactory());
  }

  // account, core (after the landing)
  private void accountCoreInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    put(map, app.changelog.ui.ChangeLogFragment.class, (AndroidInjector<app.changelog.ui.ChangeLogFragment>) this::injectBottomSheet);
    put(map, app.phone.PhoneConfirmationFragment.class, (AndroidInjector<app.phone.PhoneConfirmationFragment>) this::injectBaseFragment);
    put(map, app.phoneverification.PhoneVerificationFragment.class, (PhoneVerificationFragmentSubcomponent) this::injectBaseFragment);
    put(map, app.registersuccess.RegisterSuccessFragment.class, (RegisterSuccessFragmentSubcomponent) this::injectBaseFragment);
    put(map, app.settings.SettingsFragment.class, (AndroidInjector<app.settings.SettingsFragment>) this::injectSettingsFragment);
    put(map, app.rateapp.RateAppDialogFragment.class, (AndroidInjector<app.rateapp.RateAppDialogFragment>) f -> app.rateapp.RateAppInjector.injectViewModelFactory(f, viewModelFactory()));
    put(map, app.support.articles.SearchArticlesFragment.class, (SearchArticlesFragmentInjector) this::injectSearchArticlesFragment);
    put(map, app.support2.ArticleListFragment.class, (ArticleListFragmentInjector) f -> { injectActionFragment(f); f.viewModelFactory = viewModelFactory(); });
    put(map, app.zendesk.article.ArticleFragment.class, (AndroidInjector<app.zendesk.article.ArticleFragment>) f -> { injectActionFragment(f); f.viewModelFactory = viewModelFactory(); });
    put(map, app.zendesk.article.ArticlesFragment.class, (AndroidInjector<app.zendesk.article.ArticlesFragment>) f -> { injectActionFragment(f); f.viewModelFactory = viewModelFactory(); });
    put(map, app.zendesk.help.CategoryListFragment.class, (AndroidInjector<app.zendesk.help.CategoryListFragment>) this::injectBaseFragment);
    put(map, com.bralator.melmeno.activities.InvitesIntroActivity.class, (InvitesIntroActivityInjector) this::injectInvitesIntroActivity);
    put(map, com.bralator.melmeno.activities.SelectStoreActivity.class, (AndroidInjector<com.bralator.melmeno.activities.SelectStoreActivity>) this::injectSelectStoreActivity);
    put(map, com.bralator.melmeno.login_register.InitActivity.class, (AndroidInjector<com.bralator.melmeno.login_register.InitActivity>) this::injectInitActivity);
    put(map, com.bralator.melmeno.login_register.change_password.ChangePasswordActivity.class, (ChangePasswordActivitySubcomponent) this::injectChangePasswordActivity);
    put(map, com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity.class,
        (ConfirmExternalServiceDataActivitySubcomponent) this::injectConfirmExternalServiceDataActivity);
    put(map, com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity.class,
        (AndroidInjector<com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity>) this::injectChangePhoneNumberActivity);
    put(map, com.bralator.melmeno.login_register.select_country_code.CountryActivity.class, (CountryActivitySubcomponent) this::injectBaseActivity);
    put(map, com.bralator.melmeno.permissions.permission_center.PermissionsCenterActivity.class, (PermissionsCenterActivitySubcomponent) this::injectAuthActivity);
    put(map, com.bralator.melmeno.zendesk.ui.ZendeskActivity.class, (ZendeskActivityInjector) this::injectZendeskActivity);
    put(map, signup.CompleteSignUpFragment.class, (CompleteSignUpFragmentInjector) this::injectBaseFragment);
    put(map, app.contacts2.InviteUserFragment.class, (InviteUserFragmentInjector) this::injectBottomSheet);
    put(map, app.provider.SocialHashtagFragment.class, (AndroidInjector<app.provider.SocialHashtagFragment>) this::injectBaseSocialListFragment);
    put(map, app.provider.SocialLocationFragment.class, (AndroidInjector<app.provider.SocialLocationFragment>) this::injectSocialLocationFragment);
    put(map, app.ui.viewmodels.NameplateScannedFragment.class, (NameplateScannedFragmentInjector) this::injectNameplateScannedFragment);
    put(map, app.viewmodel2.MedicalRecordBottomSheet.class, (MedicalRecordBottomSheetSubcomponent) this::injectBottomSheet);
    put(map, app.viewmodels.MelmenoQrInfoFragment.class, (MelmenoQrInfoFragmentSubcomponent) this::injectMelmenoQrInfoFragment);
    put(map, callbacks2.PremiumBottomSheetFragment.class, (AndroidInjector<callbacks2.PremiumBottomSheetFragment>) this::injectBottomSheet);
    put(map, dialog.ContactOwnerDialog.class, (ContactOwnerDialogInjector) this::injectBottomSheet);
    put(map, registration.RegisterFragment.class, (RegisterFragmentInjector) this::injectBaseFragment);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void accountCoreViewModels(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    map.put(com.bralator.melmeno.config.presentation.ChangeLogViewModelImpl.class, () -> analyticsSet(new com.bralator.melmeno.config.presentation.ChangeLogViewModelImpl(
        app.config.usecase.ConfigByKeyUseCaseFactory.newInstance(configRepositoryProvider, backendRequestHandlerProvider))));
    map.put(app.support.shared.SupportSharedViewModel.class, app.support.shared.SupportSharedViewModel::new);
    map.put(com.bralator.melmeno.zendesk.ui.support.SupportViewModel.class, () -> analyticsSet(new com.bralator.melmeno.zendesk.ui.support.SupportViewModel(
        application, zendeskRepositoryProvider.get(), eventBusProvider.get(), userRepositoryProvider.get(), installIdProvider.get())));
    map.put(com.bralator.melmeno.zendesk.ui.articles.ArticleViewModel.class, () -> analyticsSet(new com.bralator.melmeno.zendesk.ui.articles.ArticleViewModel(
        zendeskRepositoryProvider.get(), eventBusProvider.get())));
    map.put(com.bralator.melmeno.zendesk.ui.articles.ArticlesViewModel.class, () -> analyticsSet(new com.bralator.melmeno.zendesk.ui.articles.ArticlesViewModel(
        zendeskRepositoryProvider.get(), eventBusProvider.get())));
    map.put(com.bralator.melmeno.zendesk.ui.categories.CategoryViewModelImpl.class, () -> analyticsSet(new com.bralator.melmeno.zendesk.ui.categories.CategoryViewModelImpl(
        zendeskRepositoryProvider.get(), eventBusProvider.get())));
    map.put(com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServicesDataViewModelImpl.class,
        (Provider) app.brinolia.ConfirmExternalServicesViewModelFactory.newInstance(userRepositoryProvider, imageRepositoryProvider, authManagerProvider, analyticsRepositoryProvider));
    map.put(app.provider.SocialLocationViewModel.class, (Provider) app.provider.ChatViewModelFactory.create(userRepositoryProvider, coroutineDispatchersProvider));
  }

  /** Sets the analytics repository of a view model built here, as its factory would. */
  private <T extends com.bralator.common.viewmodel.BaseViewModel> T analyticsSet(T viewModel) {
    base.LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, analyticsRepositoryProvider.get());
    return viewModel;
  }

  private void injectSettingsFragment(app.settings.SettingsFragment instance) {
    injectBaseFragment(instance);
    app.settings.SettingsInjector.injectPicasso(instance, picassoProvider.get());
  }

  private void injectSearchArticlesFragment(app.support.articles.SearchArticlesFragment instance) {
    injectActionFragment(instance);
    app.support.articles.ArticleSearchInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectInvitesIntroActivity(com.bralator.melmeno.activities.InvitesIntroActivity instance) {
    injectBaseActivity(instance);
    app.injection.InvitesIntroActivityInjector.injectPremiumFeatureManager(instance, featureStoreProvider.get());
  }

  private void injectSelectStoreActivity(com.bralator.melmeno.activities.SelectStoreActivity instance) {
    injectBaseActivity(instance);
    app.injection.SelectStoreActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectInitActivity(com.bralator.melmeno.login_register.InitActivity instance) {
    injectBaseActivity(instance);
    app.ui.InitActivityInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectChangePasswordActivity(com.bralator.melmeno.login_register.change_password.ChangePasswordActivity instance) {
    injectAuthActivity(instance);
    app.changepassword.ChangePasswordInjector.injectViewModelFactory(instance, viewModelFactory());
  }

  private void injectConfirmExternalServiceDataActivity(com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity instance) {
    injectBaseActivity(instance);
    instance.viewModelFactory = viewModelFactory();
    instance.picasso = picassoProvider.get();
  }

  private void injectChangePhoneNumberActivity(com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity instance) {
    injectAuthActivity(instance);
    app.login.phone.ChangePhoneNumberInjector.injectFactory(instance, viewModelFactory());
  }

  private void injectZendeskActivity(com.bralator.melmeno.zendesk.ui.ZendeskActivity instance) {
    injectBaseActivity(instance);
    instance.viewModelFactory = viewModelFactory();
    instance.authManager = authManagerProvider.get();
  }

  private void injectSocialLocationFragment(app.provider.SocialLocationFragment instance) {
    injectActionFragment(instance);
    app.provider.ChatFragmentFieldSetter.setViewModelFactory(instance, viewModelFactory());
    app.provider.ChatFragmentFieldSetter.setUserRepository(instance, userRepositoryProvider.get());
    app.provider.ChatFragmentFieldSetter.setDispatchers(instance, coroutineDispatchersProvider.get());
    app.provider.ChatFragmentFieldSetter.setLocationManager(instance, ContextStoreFactory.create(storeModule, contextProvider).get());
  }

  private void injectNameplateScannedFragment(app.ui.viewmodels.NameplateScannedFragment instance) {
    injectBaseFragment(instance);
    app.ui.viewmodels.HostFieldSetter.setPicasso(instance, picassoProvider.get());
  }

  private void injectMelmenoQrInfoFragment(app.viewmodels.MelmenoQrInfoFragment instance) {
    injectBaseFragment(instance);
    app.viewmodels.PicassoInjector.injectPicasso(instance, picassoProvider.get());
  }

  private static <T> void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> key, AndroidInjector<T> subcomponent) {
    map.put(key, () -> new SubcomponentFactory<>(subcomponent));
  }

  /** The Builder of a screen's subcomponent: seeds the instance, then hands the subcomponent out. */
  private static final class SubcomponentFactory<T> extends AndroidInjector.Builder<T> {
    private final AndroidInjector<T> subcomponent;

    SubcomponentFactory(AndroidInjector<T> subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public void seedInstance(T instance) {
      Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<T> build() {
      return subcomponent;
    }
  }

  public static final class Factory {
    private Factory() {
    }

    public AndroidInjector<MelmenoApplication> create(MelmenoApplication application) {
      return new DaggerAppComponent(Preconditions.checkNotNull(application));
    }
  }
}
