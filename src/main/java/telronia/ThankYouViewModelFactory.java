package telronia;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import app.event.FeatureStore;
import app.user.UserRepository;

import ay.a_2;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.thank_you.TelroNiaFlowThankYouViewModelImpl;

import app.di3.e_2;

/**
 * Field names do not follow their types: userRepository holds the AuthManager provider and
 * resourceProvider the FeatureStore one.
 */
public final class ThankYouViewModelFactory implements e_2<TelroNiaFlowThankYouViewModelImpl> {
    private final a_2<AnalyticsRepository> memberInjector;
    private final a_2<UserRepository> repository;
    private final a_2<FeatureStore> resourceProvider;
    private final a_2<AuthManager> userRepository;

    public ThankYouViewModelFactory(a_2<AuthManager> userRepository, a_2<UserRepository> repository, a_2<FeatureStore> resourceProvider, a_2<AnalyticsRepository> memberInjector) {
        this.userRepository = userRepository;
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        this.memberInjector = memberInjector;
    }

    /**
     * Each call reads all four providers and injects analytics after the constructor, so the
     * instance is complete only once this returns.
     */
    public static TelroNiaFlowThankYouViewModelImpl provideViewModel(a_2<AuthManager> authManager, a_2<UserRepository> userRepository, a_2<FeatureStore> featureStore, a_2<AnalyticsRepository> analyticsRepository) {
        TelroNiaFlowThankYouViewModelImpl provideViewModel = new TelroNiaFlowThankYouViewModelImpl(authManager.get(), userRepository.get(), featureStore.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static ThankYouViewModelFactory create(a_2<AuthManager> authManager, a_2<UserRepository> userRepository, a_2<FeatureStore> featureStore, a_2<AnalyticsRepository> analyticsRepository) {
        return new ThankYouViewModelFactory(authManager, userRepository, featureStore, analyticsRepository);
    }

    @Override
    public TelroNiaFlowThankYouViewModelImpl get() {
        // Order follows provideViewModel: auth, user, feature store, analytics.
        return provideViewModel(this.userRepository, this.repository, this.resourceProvider, this.memberInjector);
    }
}
