/*
 * Dagger factory that builds the checkout view model. get forwards to the static provideInstance.
 * That method constructs the implementation from a CheckoutController, then injects an
 * AnalyticsRepository into it through the shared helper. Nothing is cached here, so each get call
 * returns a new instance. create just pairs the two providers.
 */
package checkout.ui;

import analytics.AnalyticsRepository;

import app.shop2.CheckoutController;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.shop.checkout.CheckoutViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModelImpl> {
  private final Provider<CheckoutController> checkoutProvider;

  private final Provider<AnalyticsRepository> repositoryProvider;

  public CheckoutViewModel_Factory(Provider<CheckoutController> checkoutProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    this.checkoutProvider = checkoutProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckoutViewModelImpl get() {
    return provideInstance(checkoutProvider, repositoryProvider);
  }

  public static CheckoutViewModelImpl provideInstance(
      Provider<CheckoutController> checkoutProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    // The repository is injected only after this constructor returns, so code run during
    // construction cannot rely on it being set yet.
    CheckoutViewModelImpl instance = new CheckoutViewModelImpl(checkoutProvider.get());
    // Each provider is read once per instance; provider scoping decides whether the controller or
    // repository is shared between instances.
    LocationHistoryInjectorHelper.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CheckoutViewModel_Factory create(
      Provider<CheckoutController> checkoutProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    return new CheckoutViewModel_Factory(checkoutProvider, repositoryProvider);
  }
}
