package post;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.review_post.ReviewTelroNiaPostViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

import app.auth.AuthManager;

import app.user.UserRepository;

import app.social2.SocialRepository;

import app.di.provider.ImageRepository;

import app.location2.LocationProvider;

import app.event.FeatureStore;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory without caching: each get() resolves all nine providers and builds a new view
 * model, then member-injects analytics.
 */
public final class ReviewTelroNiaPostViewModelFactory implements Factory<ReviewTelroNiaPostViewModelImpl> {
  private final Provider<MelmenoApplication> application;

  /**
   * Holds the AuthManager provider, the constructor's second argument.
   */
  private final Provider<AuthManager> analytics;

  /**
   * Holds the UserRepository provider, the constructor's third argument.
   */
  private final Provider<UserRepository> imageLoader;

  private final Provider<SocialRepository> sessionStore;

  /**
   * Holds the ImageRepository provider, the constructor's fifth argument.
   */
  private final Provider<ImageRepository> locationProvider;

  private final Provider<LocationProvider> authRepository;

  private final Provider<FeatureStore> networkMonitor;

  private final Provider<EventBus> postRepository;

  private final Provider<AnalyticsRepository> dispatcher;

  public ReviewTelroNiaPostViewModelFactory(Provider<MelmenoApplication> application,
                                              Provider<AuthManager> analytics, Provider<UserRepository> imageLoader,
                                              Provider<SocialRepository> sessionStore, Provider<ImageRepository> locationProvider,
                                              Provider<LocationProvider> authRepository, Provider<FeatureStore> networkMonitor,
                                              Provider<EventBus> postRepository, Provider<AnalyticsRepository> dispatcher) {
    this.application = application;
    this.analytics = analytics;
    this.imageLoader = imageLoader;
    this.sessionStore = sessionStore;
    this.locationProvider = locationProvider;
    this.authRepository = authRepository;
    this.networkMonitor = networkMonitor;
    this.postRepository = postRepository;
    this.dispatcher = dispatcher;
  }

  @Override
  public ReviewTelroNiaPostViewModelImpl get() {
    // Providers are passed in the same order as the provideInstance parameters; every one is
    // resolved on each call.
    return provideInstance(application, analytics, imageLoader, sessionStore, locationProvider, authRepository, networkMonitor, postRepository, dispatcher);
  }

  public static ReviewTelroNiaPostViewModelImpl provideInstance(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> analytics,
      Provider<UserRepository> imageLoader,
      Provider<SocialRepository> sessionStore,
      Provider<ImageRepository> locationProvider,
      Provider<LocationProvider> authRepository,
      Provider<FeatureStore> networkMonitor,
      Provider<EventBus> postRepository,
      Provider<AnalyticsRepository> dispatcher) {
    // Arguments are positional in constructor order. The eight types differ, so a swap fails to
    // compile.
    ReviewTelroNiaPostViewModelImpl instance = new ReviewTelroNiaPostViewModelImpl(application.get(), analytics.get(), imageLoader.get(), sessionStore.get(), locationProvider.get(), authRepository.get(), networkMonitor.get(), postRepository.get());
    // Analytics is not a constructor argument; it is set here, so the instance is complete only
    // after this call.
    LocationHistoryInjectorHelper.inject(instance, dispatcher.get());
    return instance;
  }

  /**
   * Only stores the providers; none is resolved here.
   */
  public static ReviewTelroNiaPostViewModelFactory create(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> analytics,
      Provider<UserRepository> imageLoader,
      Provider<SocialRepository> sessionStore,
      Provider<ImageRepository> locationProvider,
      Provider<LocationProvider> authRepository,
      Provider<FeatureStore> networkMonitor,
      Provider<EventBus> postRepository,
      Provider<AnalyticsRepository> dispatcher) {
    return new ReviewTelroNiaPostViewModelFactory(application, analytics, imageLoader, sessionStore, locationProvider, authRepository, networkMonitor, postRepository, dispatcher);
  }
}
