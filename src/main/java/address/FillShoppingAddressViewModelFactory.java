/*
 * Builds a FillShoppingAddressViewModelImpl on each get() call. The checkout controller and user
 * repository go into its constructor, and then the analytics repository is handed to
 * LocationHistoryInjectorHelper on the new instance before it is returned.
 */
package address;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.shop2.CheckoutController;

import app.user.UserRepository;

import com.bralator.melmeno.shop.address.FillShoppingAddressViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class FillShoppingAddressViewModelFactory implements Factory<FillShoppingAddressViewModelImpl> {
   private final Provider<CheckoutController> useCaseProvider;
   /**
    * Supplies the UserRepository passed as the second constructor argument.
    */
   private final Provider<UserRepository> validatorProvider;
   /**
    * Used only after construction, for the LocationHistoryInjectorHelper step.
    */
   private final Provider<AnalyticsRepository> helperProvider;

   public FillShoppingAddressViewModelFactory(Provider<CheckoutController> useCaseProvider, Provider<UserRepository> validatorProvider,
         Provider<AnalyticsRepository> helperProvider) {
      this.useCaseProvider = useCaseProvider;
      this.validatorProvider = validatorProvider;
      this.helperProvider = helperProvider;
   }

   public static FillShoppingAddressViewModelImpl createViewModel(Provider<CheckoutController> useCaseProvider, Provider<UserRepository> validatorProvider,
         Provider<AnalyticsRepository> helperProvider) {
      FillShoppingAddressViewModelImpl viewModel = new FillShoppingAddressViewModelImpl(useCaseProvider.get(), validatorProvider.get());
      // Runs on the fully constructed object, so whatever it sets is in place before any caller
      // sees the view model.
      LocationHistoryInjectorHelper.inject(viewModel, helperProvider.get());
      return viewModel;
   }

   /**
    * Wraps the providers without calling them; nothing is built until get().
    */
   public static FillShoppingAddressViewModelFactory newFactory(Provider<CheckoutController> useCaseProvider, Provider<UserRepository> validatorProvider,
         Provider<AnalyticsRepository> helperProvider) {
      return new FillShoppingAddressViewModelFactory(useCaseProvider, validatorProvider, helperProvider);
   }

   @Override
   public FillShoppingAddressViewModelImpl get() {
      return createViewModel(useCaseProvider, validatorProvider, helperProvider);
   }
}
