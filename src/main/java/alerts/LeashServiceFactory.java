/*
 * Builds a CaretakingAlertsViewModel from a MobileRepository provider for the dependency-injection
 * graph. Both get and the static newInstance look up the repository at call time, so each call
 * returns a new view model.
 */
package alerts;

import javax.inject.Provider;

import app.di3.Factory;

import app.mobile.data.MobileRepository;

public final class LeashServiceFactory implements Factory<CaretakingAlertsViewModel> {
    private final Provider<MobileRepository> serviceProvider;

    public LeashServiceFactory(Provider<MobileRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static LeashServiceFactory create(Provider<MobileRepository> mobileRepositoryProvider) {
        return new LeashServiceFactory(mobileRepositoryProvider);
    }

    /**
     * The provider is asked for the repository here, when the view model is made, not when the
     * factory is built.
     */
    public static CaretakingAlertsViewModel newInstance(Provider<MobileRepository> mobileRepositoryProvider) {
        return new CaretakingAlertsViewModel(mobileRepositoryProvider.get());
    }

    @Override
    public CaretakingAlertsViewModel get() {
        return newInstance(serviceProvider);
    }
}
