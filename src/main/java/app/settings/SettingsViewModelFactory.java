/*
 * Builds SettingsViewModelImpl instances for the dependency-injection Factory contract. The
 * factory keeps five Providers, and each get() goes through newInstance. That method calls get()
 * on every provider, passes four of the results to the view model's constructor, and then hands
 * the fifth, an AnalyticsRepository, to LocationHistoryInjectorHelper.injectViewModelInjector
 * together with the new instance. create is a static shortcut to the constructor. newInstance can
 * also be called directly, without a factory object.
 */
package app.settings;

import javax.inject.Provider;

import com.bralator.melmeno.view.settings.presentation.SettingsViewModelImpl;

import app.premium.BillingManager2;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

import app.auth.AuthManager;

import app.di3.Factory;

import app.user.UserRepository;

import base.LocationHistoryInjectorHelper;

public final class SettingsViewModelFactory implements Factory<SettingsViewModelImpl> {
    /**
     * Match each provider field to its use by its generic type, not its name. UserRepository,
     * BillingManager2, AuthManager and EventBus go to the constructor in that order, and
     * AnalyticsRepository goes to the injector helper.
     */
    private final Provider<UserRepository> settingsRepositoryProvider;

    private final Provider<BillingManager2> userSessionProvider;

    private final Provider<AuthManager> analyticsProvider;

    private final Provider<EventBus> resourcesProvider;

    private final Provider<AnalyticsRepository> viewModelInjectorProvider;

    public SettingsViewModelFactory(Provider<UserRepository> settingsRepositoryProvider,
            Provider<BillingManager2> userSessionProvider, Provider<AuthManager> analyticsProvider,
            Provider<EventBus> resourcesProvider,
            Provider<AnalyticsRepository> viewModelInjectorProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
    }

    public static SettingsViewModelImpl newInstance(
            Provider<UserRepository> settingsRepositoryProvider,
            Provider<BillingManager2> userSessionProvider, Provider<AuthManager> analyticsProvider,
            Provider<EventBus> resourcesProvider,
            Provider<AnalyticsRepository> viewModelInjectorProvider) {
        // The AnalyticsRepository provider is not among these four constructor arguments.
        SettingsViewModelImpl instance = new SettingsViewModelImpl(settingsRepositoryProvider.get(), userSessionProvider.get(), analyticsProvider.get(), resourcesProvider.get());
        // This step runs after construction because it needs the built instance. A view model made
        // with the constructor alone never receives the AnalyticsRepository.
        LocationHistoryInjectorHelper.injectViewModelInjector(instance, viewModelInjectorProvider.get());
        return instance;
    }

    public static SettingsViewModelFactory create(
            Provider<UserRepository> settingsRepositoryProvider,
            Provider<BillingManager2> userSessionProvider, Provider<AuthManager> analyticsProvider,
            Provider<EventBus> resourcesProvider,
            Provider<AnalyticsRepository> viewModelInjectorProvider) {
        return new SettingsViewModelFactory(settingsRepositoryProvider, userSessionProvider, analyticsProvider, resourcesProvider, viewModelInjectorProvider);
    }

    @Override
    public SettingsViewModelImpl get() {
        // Nothing is cached, because newInstance calls new every time, so each get() yields a
        // separate SettingsViewModelImpl.
        return newInstance(settingsRepositoryProvider, userSessionProvider, analyticsProvider, resourcesProvider, viewModelInjectorProvider);
    }
}
