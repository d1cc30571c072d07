/*
 * Builds the battery replacement view model: get() resolves the user repository, constructs a new
 * view model with it, then injects analytics into the built instance. Each call yields a new view
 * model.
 */
package app.dalmelor;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import app.user.UserRepository;

import javax.inject.Provider;

import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementViewModel;

import base.LocationHistoryInjectorHelper;

public final class DalmeLorViewModelFactory implements Factory<DalmeLorReplacementViewModel> {
    /**
     * Holds the user repository provider, the only constructor argument.
     */
    private final Provider<UserRepository> viewModelProvider;

    /**
     * Holds the analytics provider, used only after construction.
     */
    private final Provider<AnalyticsRepository> stateProvider;

    public DalmeLorViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsRepository> analyticsProvider) {
        this.viewModelProvider = userRepositoryProvider;
        this.stateProvider = analyticsProvider;
    }

    public static DalmeLorReplacementViewModel provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsRepository> analyticsProvider) {
        DalmeLorReplacementViewModel model = new DalmeLorReplacementViewModel(userRepositoryProvider.get());
        // Analytics is set only after construction, so the constructor cannot use it.
        LocationHistoryInjectorHelper.injectAnalytics(model, analyticsProvider.get());
        return model;
    }

    public static DalmeLorViewModelFactory newInstance(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsRepository> analyticsProvider) {
        return new DalmeLorViewModelFactory(userRepositoryProvider, analyticsProvider);
    }

    @Override
    public DalmeLorReplacementViewModel get() {
        return provideInstance(this.viewModelProvider, this.stateProvider);
    }
}
