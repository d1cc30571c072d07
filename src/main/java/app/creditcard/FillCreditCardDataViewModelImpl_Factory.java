package app.creditcard;

import ay.a_2;

import com.bralator.melmeno.shop.fill_credit_card.FillCreditCardDataViewModelImpl;

import analytics.AnalyticsRepository;

import app.shop2.CheckoutController;

import base.LocationHistoryInjectorHelper;

import app.di3.e_2;

/**
 * Builds the view model by passing CheckoutController to the constructor, then injecting
 * AnalyticsRepository afterwards.
 */
public final class FillCreditCardDataViewModelImpl_Factory implements e_2<FillCreditCardDataViewModelImpl> {
  private final a_2<CheckoutController> repositoryProvider;

  private final a_2<AnalyticsRepository> sessionProvider;

  public FillCreditCardDataViewModelImpl_Factory(
      a_2<CheckoutController> repositoryProvider,
      a_2<AnalyticsRepository> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FillCreditCardDataViewModelImpl get() {
    // Each call builds a new instance; nothing here caches or reuses one.
    return newInstance(repositoryProvider, sessionProvider);
  }

  public static FillCreditCardDataViewModelImpl_Factory create(
      a_2<CheckoutController> repositoryProvider,
      a_2<AnalyticsRepository> sessionProvider) {
    return new FillCreditCardDataViewModelImpl_Factory(repositoryProvider, sessionProvider);
  }

  public static FillCreditCardDataViewModelImpl newInstance(a_2<CheckoutController> repositoryProvider,
      a_2<AnalyticsRepository> sessionProvider) {
    // AnalyticsRepository is not a constructor argument. It is set through the helper on the next
    // line, so the constructor runs before it is present and must not rely on it.
    FillCreditCardDataViewModelImpl instance = new FillCreditCardDataViewModelImpl(repositoryProvider.get());
    LocationHistoryInjectorHelper.inject(instance, sessionProvider.get());
    return instance;
  }
}
