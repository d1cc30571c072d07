package app.forgotpassword;

import ay.a_2;

import app.auth.AuthManager;
import app.base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.login_register.forgot_password.ForgotPasswordFragmentViewModelImpl;

import app.di3.e_2;

/**
 * Each get() builds a new view model and reads both providers at that moment.
 */
public final class ForgotPasswordViewModelFactory implements e_2<ForgotPasswordFragmentViewModelImpl> {
  private final a_2<AuthManager> forgotPasswordUseCaseProvider;

  private final a_2<AnalyticsRepository> trackerProvider;

  public ForgotPasswordViewModelFactory(a_2<AuthManager> forgotPasswordUseCaseProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ForgotPasswordFragmentViewModelImpl get() {
    return createViewModel(forgotPasswordUseCaseProvider, trackerProvider);
  }

  public static ForgotPasswordViewModelFactory create(
      a_2<AuthManager> forgotPasswordUseCaseProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    return new ForgotPasswordViewModelFactory(forgotPasswordUseCaseProvider, trackerProvider);
  }

  /**
   * The view model's constructor takes only the auth manager.
   */
  public static ForgotPasswordFragmentViewModelImpl createViewModel(
      a_2<AuthManager> forgotPasswordUseCaseProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    ForgotPasswordFragmentViewModelImpl instance = new ForgotPasswordFragmentViewModelImpl(forgotPasswordUseCaseProvider.get());
    // The tracker is set after construction, so the constructor must not use it.
    LocationHistoryInjectorHelper.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
