/*
 * Supplies ForgotPasswordFragmentViewModelImpl instances for injection. Each get() call delegates
 * to createViewModel, which builds a new view model from whatever the AuthManager and
 * AnalyticsRepository providers return at that moment. The static create and createViewModel
 * methods do the same work without needing an existing factory.
 */
package app.forgotpassword;

import javax.inject.Provider;

import app.auth.AuthManager;
import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.login_register.forgot_password.ForgotPasswordFragmentViewModelImpl;

import app.di3.Factory;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordFragmentViewModelImpl> {
  private final Provider<AuthManager> forgotPasswordUseCaseProvider;

  private final Provider<AnalyticsRepository> trackerProvider;

  public ForgotPasswordViewModelFactory(Provider<AuthManager> forgotPasswordUseCaseProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ForgotPasswordFragmentViewModelImpl get() {
    // Providers are resolved here rather than in the constructor, so building the factory creates
    // no dependencies.
    return createViewModel(forgotPasswordUseCaseProvider, trackerProvider);
  }

  public static ForgotPasswordViewModelFactory create(
      Provider<AuthManager> forgotPasswordUseCaseProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    return new ForgotPasswordViewModelFactory(forgotPasswordUseCaseProvider, trackerProvider);
  }

  public static ForgotPasswordFragmentViewModelImpl createViewModel(
      Provider<AuthManager> forgotPasswordUseCaseProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    // Only the AuthManager goes through the constructor. The tracker is set afterwards by
    // injectTracker, so the constructor cannot use it.
    ForgotPasswordFragmentViewModelImpl instance = new ForgotPasswordFragmentViewModelImpl(forgotPasswordUseCaseProvider.get());
    LocationHistoryInjectorHelper.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
