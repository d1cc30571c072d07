/*
 * Dagger factory that keeps a CheckoutController provider and an AnalyticsRepository provider and
 * resolves neither until asked. Each get() goes through provideInstance, which builds a new
 * WebViewPayViewModelImpl from the controller and then sets its analytics through
 * LocationHistoryInjectorHelper.
 */
package shop.web_view_pay;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.shop.web_view_pay.WebViewPayViewModelImpl;

import dagger.internal.Factory;

import app.shop2.CheckoutController;

import base.LocationHistoryInjectorHelper;

public final class WebViewPayViewModelFactory implements Factory<WebViewPayViewModelImpl> {
    private final Provider<CheckoutController> repositoryProvider;
    private final Provider<AnalyticsRepository> trackerProvider;

    public WebViewPayViewModelFactory(Provider<CheckoutController> repositoryProvider, Provider<AnalyticsRepository> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static WebViewPayViewModelImpl provideInstance(Provider<CheckoutController> repositoryProvider, Provider<AnalyticsRepository> trackerProvider) {
        WebViewPayViewModelImpl instance = new WebViewPayViewModelImpl(repositoryProvider.get());
        // Analytics is set after construction, not passed to the constructor, so the instance is
        // complete only once this call has run.
        LocationHistoryInjectorHelper.injectAnalytics(instance, trackerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor; the providers are stored but not queried here.
     */
    public static WebViewPayViewModelFactory create(Provider<CheckoutController> repositoryProvider, Provider<AnalyticsRepository> trackerProvider) {
        return new WebViewPayViewModelFactory(repositoryProvider, trackerProvider);
    }

    @Override
    public WebViewPayViewModelImpl get() {
        return provideInstance(repositoryProvider, trackerProvider);
    }
}
