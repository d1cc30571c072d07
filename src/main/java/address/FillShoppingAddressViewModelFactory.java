package address;

import ay.a_2;

import analytics.AnalyticsRepository;

import app.shop2.CheckoutController;

import app.user.UserRepository;

import com.bralator.melmeno.shop.address.FillShoppingAddressViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.e_2;

/**
 * Every get() call builds a new FillShoppingAddressViewModelImpl with nothing cached.
 */
public final class FillShoppingAddressViewModelFactory implements e_2<FillShoppingAddressViewModelImpl> {
   private final a_2<CheckoutController> useCaseProvider;
   private final a_2<UserRepository> validatorProvider;
   private final a_2<AnalyticsRepository> helperProvider;

   public FillShoppingAddressViewModelFactory(a_2<CheckoutController> useCaseProvider, a_2<UserRepository> validatorProvider,
         a_2<AnalyticsRepository> helperProvider) {
      this.useCaseProvider = useCaseProvider;
      this.validatorProvider = validatorProvider;
      this.helperProvider = helperProvider;
   }

   /**
    * The CheckoutController and UserRepository go to the constructor. The AnalyticsRepository is
    * applied afterwards by LocationHistoryInjectorHelper.inject, which needs the built instance,
    * so the order cannot be swapped.
    */
   public static FillShoppingAddressViewModelImpl createViewModel(a_2<CheckoutController> useCaseProvider, a_2<UserRepository> validatorProvider,
         a_2<AnalyticsRepository> helperProvider) {
      FillShoppingAddressViewModelImpl viewModel = new FillShoppingAddressViewModelImpl(useCaseProvider.get(), validatorProvider.get());
      LocationHistoryInjectorHelper.inject(viewModel, helperProvider.get());
      return viewModel;
   }

   /**
    * This takes the same three providers, in the same order, as the constructor.
    */
   public static FillShoppingAddressViewModelFactory newFactory(a_2<CheckoutController> useCaseProvider, a_2<UserRepository> validatorProvider,
         a_2<AnalyticsRepository> helperProvider) {
      return new FillShoppingAddressViewModelFactory(useCaseProvider, validatorProvider, helperProvider);
   }

   @Override
   public FillShoppingAddressViewModelImpl get() {
      return createViewModel(useCaseProvider, validatorProvider, helperProvider);
   }
}
