package registration;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.login_register.register.RegisterFragmentViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import app.social2.SocialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: nothing is cached, so every get() resolves all providers and builds a new view
 * model.
 */
public final class RegisterViewModelFactory implements Factory<RegisterFragmentViewModelImpl> {
  private final Provider<MelmenoApplication> application;

  /**
   * Supplies the AuthManager passed as the constructor's second argument.
   */
  private final Provider<AuthManager> validator;

  private final Provider<SocialRepository> sessionManager;

  private final Provider<AnalyticsRepository> dispatcher;

  public RegisterViewModelFactory(Provider<MelmenoApplication> application, Provider<AuthManager> validator,
                                  Provider<SocialRepository> sessionManager, Provider<AnalyticsRepository> dispatcher) {
    this.application = application;
    this.validator = validator;
    this.sessionManager = sessionManager;
    this.dispatcher = dispatcher;
  }

  @Override
  public RegisterFragmentViewModelImpl get() {
    return provideInstance(application, validator, sessionManager, dispatcher);
  }

  public static RegisterFragmentViewModelImpl provideInstance(Provider<MelmenoApplication> application,
                                                              Provider<AuthManager> validator, Provider<SocialRepository> sessionManager,
                                                              Provider<AnalyticsRepository> dispatcher) {
    // Only three dependencies go through the constructor; analytics arrives by member injection
    // afterwards.
    RegisterFragmentViewModelImpl instance = new RegisterFragmentViewModelImpl(application.get(), validator.get(), sessionManager.get());
    // Must follow construction. Instances built with the constructor alone lack the analytics
    // repository.
    LocationHistoryInjectorHelper.inject(instance, dispatcher.get());
    return instance;
  }

  /**
   * Only stores the providers; none are resolved until get() is called.
   */
  public static RegisterViewModelFactory create(Provider<MelmenoApplication> application,
      Provider<AuthManager> validator, Provider<SocialRepository> sessionManager,
      Provider<AnalyticsRepository> dispatcher) {
    return new RegisterViewModelFactory(application, validator, sessionManager, dispatcher);
  }
}
