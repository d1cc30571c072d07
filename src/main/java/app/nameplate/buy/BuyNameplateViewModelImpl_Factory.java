/*
 * Dagger factory for BuyNameplateViewModelImpl. get() passes the three stored providers to
 * newInstance, which builds the view model from the application and the CheckoutController. It
 * then resolves the AnalyticsRepository and sets it through
 * LocationHistoryInjectorHelper.injectAnalyticsRepository. Construction has to come first because
 * the injection targets the finished object, and each get() returns a new view model.
 */
package app.nameplate.buy;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import app.shop2.CheckoutController;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.shop.nameplate_shopping.BuyNameplateViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyNameplateViewModelImpl_Factory implements Factory<BuyNameplateViewModelImpl> {
    private final Provider<AnalyticsRepository> dependencyProvider;
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<CheckoutController> shopRepositoryProvider;

    /**
     * The provider stored as shopRepositoryProvider supplies the CheckoutController. The analytics
     * provider is last because it is used only for the injection after construction.
     */
    public BuyNameplateViewModelImpl_Factory(Provider<MelmenoApplication> applicationProvider, Provider<CheckoutController> shopRepositoryProvider, Provider<AnalyticsRepository> dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static BuyNameplateViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<CheckoutController> shopRepositoryProvider, Provider<AnalyticsRepository> dependencyProvider) {
        // Each provider's get() runs once here, in the same order as the parameters.
        BuyNameplateViewModelImpl buyNameplateViewModelImpl = new BuyNameplateViewModelImpl(applicationProvider.get(), shopRepositoryProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(buyNameplateViewModelImpl, dependencyProvider.get());
        return buyNameplateViewModelImpl;
    }

    /**
     * Only stores the providers; nothing is resolved until get() or newInstance runs.
     */
    public static BuyNameplateViewModelImpl_Factory create(Provider<MelmenoApplication> applicationProvider, Provider<CheckoutController> shopRepositoryProvider, Provider<AnalyticsRepository> dependencyProvider) {
        return new BuyNameplateViewModelImpl_Factory(applicationProvider, shopRepositoryProvider, dependencyProvider);
    }

    @Override
    public BuyNameplateViewModelImpl get() {
        return newInstance(this.applicationProvider, this.shopRepositoryProvider, this.dependencyProvider);
    }
}
