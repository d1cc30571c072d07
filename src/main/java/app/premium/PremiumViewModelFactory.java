/*
 * Builds PremiumViewModelImpl for dependency injection: each get asks each of the eight providers
 * for a value, passes seven of them to the constructor, then writes the analytics repository into
 * the new instance through a helper. The create method only stores the providers, so nothing is
 * built until get runs. Values are passed by constructor position, so the place of each provider,
 * not its field name, decides which argument it feeds.
 */
package app.premium;

import javax.inject.Provider;

import app.auth.AuthManager;
import app.config.ConfigRepository;
import dagger.internal.Factory;
import app.event.FeatureStore;
import app.user.UserRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.premium.PremiumViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class PremiumViewModelFactory implements Factory<PremiumViewModelImpl> {
    private final Provider<MelmenoApplication> application;
    private final Provider<BillingManager2> billingManager;
    private final Provider<UserRepository> subscriptionRepository;
    private final Provider<AuthManager> analytics;
    private final Provider<ConfigRepository> userRepository;
    private final Provider<FeatureStore> preferences;
    private final Provider<EventBus> scope;
    private final Provider<AnalyticsRepository> featureFlags;

    public PremiumViewModelFactory(Provider<MelmenoApplication> provider, Provider<BillingManager2> provider2, Provider<UserRepository> provider3, Provider<AuthManager> provider4, Provider<ConfigRepository> provider5, Provider<FeatureStore> provider6, Provider<EventBus> provider7, Provider<AnalyticsRepository> provider8) {
        this.application = provider;
        this.billingManager = provider2;
        this.subscriptionRepository = provider3;
        this.analytics = provider4;
        this.userRepository = provider5;
        this.preferences = provider6;
        this.scope = provider7;
        this.featureFlags = provider8;
    }

    @Override
    public PremiumViewModelImpl get() {
        // Uses the static builder, which other code can also call directly with its own providers.
        return createPremiumViewModel(this.application, this.billingManager, this.subscriptionRepository, this.analytics, this.userRepository, this.preferences, this.scope, this.featureFlags);
    }

    public static PremiumViewModelImpl createPremiumViewModel(Provider<MelmenoApplication> application, Provider<BillingManager2> billingManager, Provider<UserRepository> subscriptionRepository, Provider<AuthManager> analytics, Provider<ConfigRepository> userRepository, Provider<FeatureStore> preferences, Provider<EventBus> scope, Provider<AnalyticsRepository> featureFlags) {
        // Argument order must match the PremiumViewModelImpl constructor: application, billing
        // manager, then the user, auth, config, feature-store and event-bus values in that
        // sequence.
        PremiumViewModelImpl instance = new PremiumViewModelImpl(application.get(), billingManager.get(), subscriptionRepository.get(), analytics.get(), userRepository.get(), preferences.get(), scope.get());
        // The AnalyticsRepository is not a constructor argument; it is set after construction, so
        // the instance only has it once this call returns.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, featureFlags.get());
        return instance;
    }

    /**
     * Static entry point that stores the providers without calling any of them.
     */
    public static PremiumViewModelFactory create(Provider<MelmenoApplication> application, Provider<BillingManager2> billingManager, Provider<UserRepository> subscriptionRepository, Provider<AuthManager> analytics, Provider<ConfigRepository> userRepository, Provider<FeatureStore> preferences, Provider<EventBus> scope, Provider<AnalyticsRepository> featureFlags) {
        return new PremiumViewModelFactory(application, billingManager, subscriptionRepository, analytics, userRepository, preferences, scope, featureFlags);
    }
}
