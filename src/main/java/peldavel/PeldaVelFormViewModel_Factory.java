/*
 * Factory for PeldaVelFormViewModelImpl: get() passes its four providers to newInstance.
 * newInstance reads the application, the AuthManager and the SocialRepository for the constructor,
 * then sets the AnalyticsRepository through LocationHistoryInjectorHelper. create is a static way
 * to build the factory itself from the same four providers.
 */
package peldavel;

import analytics.AnalyticsRepository;
import app.auth.AuthManager;
import app.social2.SocialRepository;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.qr_codes.melmeno_qr.short_register_form.PeldaVelFormViewModelImpl;
import app.di3.Factory;
import javax.inject.Provider;
import base.LocationHistoryInjectorHelper;

/**
 * Builds a new PeldaVelFormViewModelImpl on each get(); nothing is cached.
 */
public final class PeldaVelFormViewModel_Factory implements Factory<PeldaVelFormViewModelImpl> {
  /**
   * One of four providers, each read once per built instance.
   */
  private final Provider<MelmenoApplication> applicationProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Supplies the SocialRepository that goes in as the constructor's third argument.
   */
  private final Provider<SocialRepository> socialApiProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public PeldaVelFormViewModel_Factory(Provider<MelmenoApplication> applicationProvider,
      Provider<AuthManager> authManagerProvider, Provider<SocialRepository> socialApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.socialApiProvider = socialApiProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static PeldaVelFormViewModelImpl newInstance(
      Provider<MelmenoApplication> applicationProvider, Provider<AuthManager> authManagerProvider,
      Provider<SocialRepository> socialApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Arguments are evaluated left to right, so the application is fetched first, then the auth
    // manager, then the social repository; if any provider throws, the build stops before the
    // analytics provider is read.
    PeldaVelFormViewModelImpl instance = new PeldaVelFormViewModelImpl(applicationProvider.get(), authManagerProvider.get(), socialApiProvider.get());
    // Analytics is set only after construction, so the constructor runs without it.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    return instance;
  }

  public static PeldaVelFormViewModel_Factory create(
      Provider<MelmenoApplication> applicationProvider, Provider<AuthManager> authManagerProvider,
      Provider<SocialRepository> socialApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PeldaVelFormViewModel_Factory(applicationProvider, authManagerProvider, socialApiProvider, analyticsRepositoryProvider);
  }

  @Override
  public PeldaVelFormViewModelImpl get() {
    return newInstance(applicationProvider, authManagerProvider, socialApiProvider, analyticsRepositoryProvider);
  }
}
