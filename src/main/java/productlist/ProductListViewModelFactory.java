/*
 * Dagger factory that builds a ProductListViewModelImpl from a CheckoutController and afterwards
 * passes it an AnalyticsRepository through LocationHistoryInjectorHelper. Each get() creates a
 * fresh view model and calls both providers.
 */
package productlist;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.shop2.CheckoutController;

import javax.inject.Provider;

import com.bralator.melmeno.shop.product_list.ProductListViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class ProductListViewModelFactory implements Factory<ProductListViewModelImpl> {
  /**
   * Yields the CheckoutController, which is the only constructor argument.
   */
  private final Provider<CheckoutController> dataSourceProvider;

  private final Provider<AnalyticsRepository> userSessionProvider;

  public ProductListViewModelFactory(Provider<CheckoutController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static ProductListViewModelImpl createViewModel(
      Provider<CheckoutController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    ProductListViewModelImpl viewModel = new ProductListViewModelImpl(dataSourceProvider.get());
    // Runs after construction, so the constructor cannot depend on the analytics repository.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, userSessionProvider.get());
    return viewModel;
  }

  public static ProductListViewModelFactory create(Provider<CheckoutController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    // Only stores the providers; neither is called before get().
    return new ProductListViewModelFactory(dataSourceProvider, userSessionProvider);
  }

  @Override
  public ProductListViewModelImpl get() {
    // Delegates to the static path, so both ways of building give identical wiring.
    return createViewModel(dataSourceProvider, userSessionProvider);
  }
}
