/*
 * Dependency-injection factory for TelroNiaFlowThankYouViewModelImpl. provideViewModel takes one
 * instance from each of the four providers, constructs the view model with the auth manager, user
 * repository and feature store, and then injects the analytics repository through
 * LocationHistoryInjectorHelper; get() runs this with the stored providers, so each call yields a
 * new view model, while create only wraps the constructor.
 */
package telronia;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import app.event.FeatureStore;
import app.user.UserRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.thank_you.TelroNiaFlowThankYouViewModelImpl;

import app.di3.Factory;

public final class ThankYouViewModelFactory implements Factory<TelroNiaFlowThankYouViewModelImpl> {
    private final Provider<AnalyticsRepository> analyticsRepository;
    private final Provider<UserRepository> userRepository;
    private final Provider<FeatureStore> featureStore;
    private final Provider<AuthManager> authManager;

    /**
     * Arguments arrive in the order auth manager, user repository, feature store, analytics
     * repository, which create and provideViewModel share.
     */
    public ThankYouViewModelFactory(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<FeatureStore> featureStore, Provider<AnalyticsRepository> analyticsRepository) {
        this.authManager = authManager;
        this.userRepository = userRepository;
        this.featureStore = featureStore;
        this.analyticsRepository = analyticsRepository;
    }

    public static TelroNiaFlowThankYouViewModelImpl provideViewModel(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<FeatureStore> featureStore, Provider<AnalyticsRepository> analyticsRepository) {
        // Construction comes first because the analytics repository is injected into an existing
        // object rather than passed as a constructor argument.
        TelroNiaFlowThankYouViewModelImpl provideViewModel = new TelroNiaFlowThankYouViewModelImpl(authManager.get(), userRepository.get(), featureStore.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static ThankYouViewModelFactory create(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<FeatureStore> featureStore, Provider<AnalyticsRepository> analyticsRepository) {
        return new ThankYouViewModelFactory(authManager, userRepository, featureStore, analyticsRepository);
    }

    @Override
    public TelroNiaFlowThankYouViewModelImpl get() {
        return provideViewModel(this.authManager, this.userRepository, this.featureStore, this.analyticsRepository);
    }
}
