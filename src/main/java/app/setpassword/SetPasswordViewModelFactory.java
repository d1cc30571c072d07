/*
 * Builds a SetPasswordViewModel for Dagger. Two providers feed the constructor, then a third
 * supplies an AnalyticsRepository that LocationHistoryInjectorHelper sets on the new object. get()
 * repeats this on every call using only the three stored providers.
 */
package app.setpassword;

import com.bralator.melmeno.social.ui.fragment.set_password.SetPasswordViewModel;

import app.auth.AuthManager;

import app.user.UserRepository;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordViewModelFactory implements Factory<SetPasswordViewModel> {
  private final Provider<AuthManager> sessionManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public SetPasswordViewModelFactory(Provider<AuthManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static SetPasswordViewModel provideInstance(
      Provider<AuthManager> sessionManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The AuthManager comes from sessionManagerProvider. Both constructor dependencies are
    // resolved before the analytics provider is asked.
    SetPasswordViewModel instance = new SetPasswordViewModel(sessionManagerProvider.get(), userRepositoryProvider.get());
    // Analytics is set after construction, so it is not there while the constructor runs, but
    // callers of get() receive it already set.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    return instance;
  }

  public static SetPasswordViewModelFactory create(
      Provider<AuthManager> sessionManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SetPasswordViewModelFactory(sessionManagerProvider, userRepositoryProvider, analyticsRepositoryProvider);
  }

  @Override
  public SetPasswordViewModel get() {
    return provideInstance(sessionManagerProvider, userRepositoryProvider, analyticsRepositoryProvider);
  }
}
