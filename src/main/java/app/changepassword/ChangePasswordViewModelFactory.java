package app.changepassword;

import ay.a_2;

import com.bralator.melmeno.login_register.change_password.ChangePasswordViewModelImpl;

import app.base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import app.di3.e_2;

/**
 * Builds a new ChangePasswordViewModelImpl on every get(), with no caching.
 */
public final class ChangePasswordViewModelFactory implements e_2<ChangePasswordViewModelImpl> {
   private final a_2<AuthManager> repositoryProvider;
   private final a_2<AnalyticsRepository> sessionProvider;

   public ChangePasswordViewModelFactory(a_2<AuthManager> repositoryProvider, a_2<AnalyticsRepository> sessionProvider) {
      this.repositoryProvider = repositoryProvider;
      this.sessionProvider = sessionProvider;
   }

   @Override
   public ChangePasswordViewModelImpl get() {
      return createViewModel(this.repositoryProvider, this.sessionProvider);
   }

   public static ChangePasswordViewModelFactory create(a_2<AuthManager> repositoryProvider, a_2<AnalyticsRepository> sessionProvider) {
      return new ChangePasswordViewModelFactory(repositoryProvider, sessionProvider);
   }

   /**
    * Analytics is set after the constructor returns, so the constructor must not depend on it.
    */
   public static ChangePasswordViewModelImpl createViewModel(a_2<AuthManager> repositoryProvider, a_2<AnalyticsRepository> sessionProvider) {
      ChangePasswordViewModelImpl viewModel = new ChangePasswordViewModelImpl(repositoryProvider.get());
      LocationHistoryInjectorHelper.injectAnalytics(viewModel, sessionProvider.get());
      return viewModel;
   }
}
