/*
 * Builds SelectPaymentMethodViewModelImpl instances for the injection graph. The factory holds two
 * providers, and each get() call passes them to the static createViewModel, which resolves both.
 * The checkout controller goes in through the constructor, while the analytics repository is set
 * afterwards through LocationHistoryInjectorHelper, so a view model is complete only once
 * createViewModel returns.
 */
package app.paymentmethod;

import analytics.AnalyticsRepository;

import app.shop2.CheckoutController;

import javax.inject.Provider;

import com.bralator.melmeno.shop.payment_method.SelectPaymentMethodViewModelImpl;

import app.di3.Factory;

import base.LocationHistoryInjectorHelper;

public final class SelectPaymentMethodViewModelFactory implements Factory<SelectPaymentMethodViewModelImpl> {
    private final Provider<CheckoutController> paymentServiceProvider;
    private final Provider<AnalyticsRepository> analyticsProvider;

    public SelectPaymentMethodViewModelFactory(
            Provider<CheckoutController> paymentServiceProvider,
            Provider<AnalyticsRepository> analyticsProvider
    ) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static, so callers that hold only providers can build a view model without a factory
     * instance; each call constructs a new view model and calls get() once on each provider.
     */
    public static SelectPaymentMethodViewModelImpl createViewModel(
            Provider<CheckoutController> paymentServiceProvider,
            Provider<AnalyticsRepository> analyticsProvider
    ) {
        // 1️⃣ Create instance using its constructor
        SelectPaymentMethodViewModelImpl vm =
                new SelectPaymentMethodViewModelImpl(
                        paymentServiceProvider.get()
                );

        // 2️⃣ Inject fields that are NOT in the constructor
        LocationHistoryInjectorHelper.injectAnalyticsRepository(vm, analyticsProvider.get());

        // 3️⃣ Return the fully initialized instance
        return vm;
    }


    public static SelectPaymentMethodViewModelFactory create(
            Provider<CheckoutController> paymentServiceProvider,
            Provider<AnalyticsRepository> analyticsProvider
    ) {
        return new SelectPaymentMethodViewModelFactory(paymentServiceProvider, analyticsProvider);
    }

    /**
     * Delegates with the stored providers, so every call returns a distinct view model.
     */
    @Override
    public SelectPaymentMethodViewModelImpl get() {
        return createViewModel(paymentServiceProvider,analyticsProvider);
    }
}
