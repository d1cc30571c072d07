/*
 * Creates a new CompleteSignUpFragmentViewModelImpl on each get(). The application and the auth
 * manager go into its constructor, and then the analytics repository is passed to
 * LocationHistoryInjectorHelper for that instance before it is returned.
 */
package signup;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.qr_codes.melmeno_qr.complete_sign_up.CompleteSignUpFragmentViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class CompleteSignUpFragmentViewModelFactory implements Factory<CompleteSignUpFragmentViewModelImpl> {
   /**
    * Supplies the MelmenoApplication passed as the first constructor argument.
    */
   private final Provider<MelmenoApplication> appProvider;
   private final Provider<AuthManager> authManagerProvider;
   /**
    * Read only in the inject step, after the constructor has run.
    */
   private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

   public CompleteSignUpFragmentViewModelFactory(Provider<MelmenoApplication> appProvider, Provider<AuthManager> authManagerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      this.appProvider = appProvider;
      this.authManagerProvider = authManagerProvider;
      this.analyticsRepositoryProvider = analyticsRepositoryProvider;
   }

   public static CompleteSignUpFragmentViewModelImpl createViewModel(Provider<MelmenoApplication> appProvider, Provider<AuthManager> authManagerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      CompleteSignUpFragmentViewModelImpl viewModel = new CompleteSignUpFragmentViewModelImpl(appProvider.get(), authManagerProvider.get());
      // Runs before the return, so no caller receives the view model without this step applied.
      LocationHistoryInjectorHelper.inject(viewModel, analyticsRepositoryProvider.get());
      return viewModel;
   }

   /**
    * Stores the providers without reading them; nothing is created until get().
    */
   public static CompleteSignUpFragmentViewModelFactory newFactory(Provider<MelmenoApplication> appProvider, Provider<AuthManager> authManagerProvider,
         Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      return new CompleteSignUpFragmentViewModelFactory(appProvider, authManagerProvider, analyticsRepositoryProvider);
   }

   @Override
   public CompleteSignUpFragmentViewModelImpl get() {
      // Reads all three providers again on every call.
      return createViewModel(appProvider, authManagerProvider, analyticsRepositoryProvider);
   }
}
