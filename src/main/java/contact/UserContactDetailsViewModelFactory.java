package contact;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import app.core.CountryCodeProvider;
import app.user.UserRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.contact_details.TelroNiaUserContactDetailsViewModelImpl;

import app.di3.Factory;

/**
 * Field names do not follow their types: userRepository holds the AuthManager provider,
 * resourceProvider the CountryCodeProvider, memberInjector the analytics one.
 */
public final class UserContactDetailsViewModelFactory implements Factory<TelroNiaUserContactDetailsViewModelImpl> {
    private final Provider<AnalyticsRepository> memberInjector;
    private final Provider<UserRepository> repository;
    private final Provider<CountryCodeProvider> resourceProvider;
    private final Provider<AuthManager> userRepository;

    public UserContactDetailsViewModelFactory(Provider<AuthManager> userRepository, Provider<UserRepository> repository, Provider<CountryCodeProvider> resourceProvider, Provider<AnalyticsRepository> memberInjector) {
        this.userRepository = userRepository;
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        this.memberInjector = memberInjector;
    }

    /**
     * Analytics is set after construction, not passed to the constructor, so injection must stay
     * before the return.
     */
    public static TelroNiaUserContactDetailsViewModelImpl provideViewModel(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<CountryCodeProvider> countryCodeProvider, Provider<AnalyticsRepository> analyticsRepository) {
        TelroNiaUserContactDetailsViewModelImpl provideViewModel = new TelroNiaUserContactDetailsViewModelImpl(authManager.get(), userRepository.get(), countryCodeProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static UserContactDetailsViewModelFactory create(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<CountryCodeProvider> countryCodeProvider, Provider<AnalyticsRepository> analyticsRepository) {
        return new UserContactDetailsViewModelFactory(authManager, userRepository, countryCodeProvider, analyticsRepository);
    }

    @Override
    public TelroNiaUserContactDetailsViewModelImpl get() {
        // Argument order must match provideViewModel: auth, user, country code, analytics.
        return provideViewModel(this.userRepository, this.repository, this.resourceProvider, this.memberInjector);
    }
}
