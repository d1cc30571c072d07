/*
 * Builds ForgotPasswordCodeSentViewModelImpl objects in two steps: the AuthManager goes in through
 * the constructor, then LocationHistoryInjectorHelper hands the AnalyticsRepository to the
 * finished object. The instance method get and the static newInstance share that one path, and
 * create only wraps the two providers, so each get call asks both providers again and returns a
 * new view model.
 */
package app.pritelor;

import app.auth.AuthManager;

import analytics.AnalyticsRepository;

import javax.inject.Provider;

import com.bralator.melmeno.login_register.forgot_password_code_sent.ForgotPasswordCodeSentViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class ForgotPasswordCodeSentViewModelFactory implements Factory<ForgotPasswordCodeSentViewModelImpl> {
  /**
   * Supplies the AuthManager passed to the view model constructor.
   */
  private final Provider<AuthManager> useCaseProvider;

  /**
   * Supplies the AnalyticsRepository handed over after construction.
   */
  private final Provider<AnalyticsRepository> dispatcherProvider;

  public ForgotPasswordCodeSentViewModelFactory(Provider<AuthManager> useCaseProvider,
      Provider<AnalyticsRepository> dispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForgotPasswordCodeSentViewModelImpl get() {
    return newInstance(useCaseProvider, dispatcherProvider);
  }

  public static ForgotPasswordCodeSentViewModelFactory create(
      Provider<AuthManager> useCaseProvider, Provider<AnalyticsRepository> dispatcherProvider) {
    return new ForgotPasswordCodeSentViewModelFactory(useCaseProvider, dispatcherProvider);
  }

  public static ForgotPasswordCodeSentViewModelImpl newInstance(
      Provider<AuthManager> useCaseProvider, Provider<AnalyticsRepository> dispatcherProvider) {
    ForgotPasswordCodeSentViewModelImpl instance = new ForgotPasswordCodeSentViewModelImpl(useCaseProvider.get());
    // Injection follows construction, so the instance is returned only after the helper has been
    // given the repository.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, dispatcherProvider.get());
    return instance;
  }
}
