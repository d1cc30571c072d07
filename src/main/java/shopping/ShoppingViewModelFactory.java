/*
 * Dagger factory that builds a ShoppingViewModelImpl from a CheckoutController and then passes it
 * an AnalyticsRepository through LocationHistoryInjectorHelper. Each get() yields a new view model
 * and calls both providers.
 */
package shopping;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.shop2.CheckoutController;

import javax.inject.Provider;

import com.bralator.melmeno.shop.ShoppingViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class ShoppingViewModelFactory implements Factory<ShoppingViewModelImpl> {
  /**
   * Yields the CheckoutController, which is the constructor's single argument.
   */
  private final Provider<CheckoutController> dataSourceProvider;

  private final Provider<AnalyticsRepository> userSessionProvider;

  public ShoppingViewModelFactory(Provider<CheckoutController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static ShoppingViewModelImpl createViewModel(
      Provider<CheckoutController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    ShoppingViewModelImpl viewModel = new ShoppingViewModelImpl(dataSourceProvider.get());
    // Happens after construction, so the constructor cannot rely on the analytics repository.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, userSessionProvider.get());
    return viewModel;
  }

  public static ShoppingViewModelFactory create(Provider<CheckoutController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    // Stores the providers; neither is called before get().
    return new ShoppingViewModelFactory(dataSourceProvider, userSessionProvider);
  }

  @Override
  public ShoppingViewModelImpl get() {
    // Takes the same path as createViewModel, so both ways of building give identical wiring.
    return createViewModel(dataSourceProvider, userSessionProvider);
  }
}
