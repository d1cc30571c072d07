/*
 * Dagger factory for RegisterFragmentViewModelImpl. The application, auth manager and social
 * repository are resolved and passed to the constructor, and the analytics repository is then set
 * on the new instance through LocationHistoryInjectorHelper. get() forwards its stored providers
 * to the static provideInstance, so both entry points build the object the same way, and create()
 * only wraps the providers in a new factory.
 */
package registration;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.login_register.register.RegisterFragmentViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import app.social2.SocialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModelFactory implements Factory<RegisterFragmentViewModelImpl> {
  private final Provider<MelmenoApplication> application;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SocialRepository> socialRepositoryProvider;

  /**
   * Not a constructor argument of the view model; it is used only for the member injection that
   * follows construction.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public RegisterViewModelFactory(Provider<MelmenoApplication> application, Provider<AuthManager> authManagerProvider,
                                  Provider<SocialRepository> socialRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.application = application;
    this.authManagerProvider = authManagerProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public RegisterFragmentViewModelImpl get() {
    // Each call resolves all four providers again and yields a new view model.
    return provideInstance(application, authManagerProvider, socialRepositoryProvider, analyticsRepositoryProvider);
  }

  public static RegisterFragmentViewModelImpl provideInstance(Provider<MelmenoApplication> application,
                                                              Provider<AuthManager> authManagerProvider, Provider<SocialRepository> socialRepositoryProvider,
                                                              Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Arguments are evaluated left to right, so the application is resolved before the auth
    // manager and the social repository.
    RegisterFragmentViewModelImpl instance = new RegisterFragmentViewModelImpl(application.get(), authManagerProvider.get(), socialRepositoryProvider.get());
    LocationHistoryInjectorHelper.inject(instance, analyticsRepositoryProvider.get());
    return instance;
  }

  public static RegisterViewModelFactory create(Provider<MelmenoApplication> application,
      Provider<AuthManager> authManagerProvider, Provider<SocialRepository> socialRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new RegisterViewModelFactory(application, authManagerProvider, socialRepositoryProvider, analyticsRepositoryProvider);
  }
}
