/*
 * Builds ChangePasswordViewModelImpl instances for the injector. The constructor receives an
 * AuthManager, and the analytics repository is then set through
 * LocationHistoryInjectorHelper.injectAnalytics. get() and the static createViewModel share that
 * path, and each call asks both providers again, so no instance is cached here.
 */
package app.changepassword;

import javax.inject.Provider;

import com.bralator.melmeno.login_register.change_password.ChangePasswordViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import app.di3.Factory;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModelImpl> {
   /**
    * Supplies the AuthManager that goes to the view model's constructor.
    */
   private final Provider<AuthManager> repositoryProvider;
   /**
    * Supplies the AnalyticsRepository injected after construction.
    */
   private final Provider<AnalyticsRepository> sessionProvider;

   public ChangePasswordViewModelFactory(Provider<AuthManager> repositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
      this.repositoryProvider = repositoryProvider;
      this.sessionProvider = sessionProvider;
   }

   @Override
   public ChangePasswordViewModelImpl get() {
      return createViewModel(this.repositoryProvider, this.sessionProvider);
   }

   public static ChangePasswordViewModelFactory create(Provider<AuthManager> repositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
      return new ChangePasswordViewModelFactory(repositoryProvider, sessionProvider);
   }

   public static ChangePasswordViewModelImpl createViewModel(Provider<AuthManager> repositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
      ChangePasswordViewModelImpl viewModel = new ChangePasswordViewModelImpl(repositoryProvider.get());
      // Runs after the constructor returns, so the analytics repository is not yet set while the
      // constructor runs.
      LocationHistoryInjectorHelper.injectAnalytics(viewModel, sessionProvider.get());
      return viewModel;
   }
}
