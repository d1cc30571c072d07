/*
 * Dagger factory that assembles ReviewTelroNiaPostViewModelImpl from nine providers. Eight of them
 * are resolved and passed to the constructor in a fixed order: application, auth, user, social,
 * image, location, feature store and event bus. The ninth, analytics, is set afterwards on the
 * finished object through LocationHistoryInjectorHelper. get() and the static provideInstance run
 * the same path, and create() only wraps the providers.
 */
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
 * Holds only providers, so building this factory resolves nothing; dependencies are fetched only
 * when get() or provideInstance runs.
 */
public final class ReviewTelroNiaPostViewModelFactory implements Factory<ReviewTelroNiaPostViewModelImpl> {
  private final Provider<MelmenoApplication> application;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SocialRepository> socialRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<FeatureStore> featureStoreProvider;

  /**
   * This is greenrobot's EventBus, not the AppEventBus that the add-pet fragment receives.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Kept apart from the constructor dependencies because it reaches the view model through member
   * injection after construction.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ReviewTelroNiaPostViewModelFactory(Provider<MelmenoApplication> application,
                                              Provider<AuthManager> authManagerProvider, Provider<UserRepository> userRepositoryProvider,
                                              Provider<SocialRepository> socialRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider,
                                              Provider<LocationProvider> locationProvider, Provider<FeatureStore> featureStoreProvider,
                                              Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.application = application;
    this.authManagerProvider = authManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.locationProvider = locationProvider;
    this.featureStoreProvider = featureStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ReviewTelroNiaPostViewModelImpl get() {
    // Every provider is resolved on each call and provideInstance always uses new, so each call
    // yields a separate view model.
    return provideInstance(application, authManagerProvider, userRepositoryProvider, socialRepositoryProvider, imageRepositoryProvider, locationProvider, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider);
  }

  /**
   * Static so that a component can build the view model straight from providers without first
   * creating a factory object.
   */
  public static ReviewTelroNiaPostViewModelImpl provideInstance(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> authManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FeatureStore> featureStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Java evaluates arguments left to right, so application.get() runs first, and the analytics
    // provider is not touched until this object exists.
    ReviewTelroNiaPostViewModelImpl instance = new ReviewTelroNiaPostViewModelImpl(application.get(), authManagerProvider.get(), userRepositoryProvider.get(), socialRepositoryProvider.get(), imageRepositoryProvider.get(), locationProvider.get(), featureStoreProvider.get(), eventBusProvider.get());
    LocationHistoryInjectorHelper.inject(instance, analyticsRepositoryProvider.get());
    return instance;
  }

  public static ReviewTelroNiaPostViewModelFactory create(
      Provider<MelmenoApplication> application,
      Provider<AuthManager> authManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FeatureStore> featureStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ReviewTelroNiaPostViewModelFactory(application, authManagerProvider, userRepositoryProvider, socialRepositoryProvider, imageRepositoryProvider, locationProvider, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider);
  }
}
