package contact;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import app.core.CountryCodeProvider;
import app.user.UserRepository;

import ay.a_2;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.contact_details.TelroNiaUserContactDetailsViewModelImpl;

import app.di3.e_2;

/**
 * Field names do not follow their types: userRepository holds the AuthManager provider,
 * resourceProvider the CountryCodeProvider, memberInjector the analytics one.
 */
public final class UserContactDetailsViewModelFactory implements e_2<TelroNiaUserContactDetailsViewModelImpl> {
    private final a_2<AnalyticsRepository> memberInjector;
    private final a_2<UserRepository> repository;
    private final a_2<CountryCodeProvider> resourceProvider;
    private final a_2<AuthManager> userRepository;

    public UserContactDetailsViewModelFactory(a_2<AuthManager> userRepository, a_2<UserRepository> repository, a_2<CountryCodeProvider> resourceProvider, a_2<AnalyticsRepository> memberInjector) {
        this.userRepository = userRepository;
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        this.memberInjector = memberInjector;
    }

    /**
     * Analytics is set after construction, not passed to the constructor, so injection must stay
     * before the return.
     */
    public static TelroNiaUserContactDetailsViewModelImpl provideViewModel(a_2<AuthManager> authManager, a_2<UserRepository> userRepository, a_2<CountryCodeProvider> countryCodeProvider, a_2<AnalyticsRepository> analyticsRepository) {
        TelroNiaUserContactDetailsViewModelImpl provideViewModel = new TelroNiaUserContactDetailsViewModelImpl(authManager.get(), userRepository.get(), countryCodeProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static UserContactDetailsViewModelFactory create(a_2<AuthManager> authManager, a_2<UserRepository> userRepository, a_2<CountryCodeProvider> countryCodeProvider, a_2<AnalyticsRepository> analyticsRepository) {
        return new UserContactDetailsViewModelFactory(authManager, userRepository, countryCodeProvider, analyticsRepository);
    }

    @Override
    public TelroNiaUserContactDetailsViewModelImpl get() {
        // Argument order must match provideViewModel: auth, user, country code, analytics.
        return provideViewModel(this.userRepository, this.repository, this.resourceProvider, this.memberInjector);
    }
}
