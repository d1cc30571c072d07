/*
 * Builds FillCreditCardDataViewModelImpl instances from two providers. get() delegates to
 * newInstance, which constructs the view model with a CheckoutController. It then passes the view
 * model and an AnalyticsRepository to LocationHistoryInjectorHelper.inject. create() is a static
 * alternative to the constructor.
 */
package app.creditcard;

import javax.inject.Provider;

import com.bralator.melmeno.shop.fill_credit_card.FillCreditCardDataViewModelImpl;

import analytics.AnalyticsRepository;

import app.shop2.CheckoutController;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class FillCreditCardDataViewModelImpl_Factory implements Factory<FillCreditCardDataViewModelImpl> {
  private final Provider<CheckoutController> repositoryProvider;

  private final Provider<AnalyticsRepository> sessionProvider;

  public FillCreditCardDataViewModelImpl_Factory(
      Provider<CheckoutController> repositoryProvider,
      Provider<AnalyticsRepository> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FillCreditCardDataViewModelImpl get() {
    // Both providers are resolved anew on each call, so every get() returns a new view model.
    return newInstance(repositoryProvider, sessionProvider);
  }

  public static FillCreditCardDataViewModelImpl_Factory create(
      Provider<CheckoutController> repositoryProvider,
      Provider<AnalyticsRepository> sessionProvider) {
    return new FillCreditCardDataViewModelImpl_Factory(repositoryProvider, sessionProvider);
  }

  public static FillCreditCardDataViewModelImpl newInstance(Provider<CheckoutController> repositoryProvider,
      Provider<AnalyticsRepository> sessionProvider) {
    FillCreditCardDataViewModelImpl instance = new FillCreditCardDataViewModelImpl(repositoryProvider.get());
    // inject runs only after the constructor has returned, so it receives a fully constructed
    // instance.
    LocationHistoryInjectorHelper.inject(instance, sessionProvider.get());
    return instance;
  }
}
