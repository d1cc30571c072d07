/*
 * Dependency-injection factory for the user contact-details view model. provideViewModel pulls one
 * instance from each of the four providers, builds the view model from the auth manager, user
 * repository and country code provider, then injects the analytics repository into it through
 * LocationHistoryInjectorHelper; get() runs that with the stored providers, and create is a static
 * shortcut for the constructor.
 */
package contact;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;
import app.core.CountryCodeProvider;
import app.user.UserRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.contact_details.TelroNiaUserContactDetailsViewModelImpl;

import app.di3.Factory;

public final class UserContactDetailsViewModelFactory implements Factory<TelroNiaUserContactDetailsViewModelImpl> {
    private final Provider<AnalyticsRepository> analyticsRepository;
    private final Provider<UserRepository> userRepository;
    private final Provider<CountryCodeProvider> countryCodeProvider;
    private final Provider<AuthManager> authManager;

    /**
     * Parameter order differs from the field declaration order; create and provideViewModel take
     * their arguments in this same order.
     */
    public UserContactDetailsViewModelFactory(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<CountryCodeProvider> countryCodeProvider, Provider<AnalyticsRepository> analyticsRepository) {
        this.authManager = authManager;
        this.userRepository = userRepository;
        this.countryCodeProvider = countryCodeProvider;
        this.analyticsRepository = analyticsRepository;
    }

    public static TelroNiaUserContactDetailsViewModelImpl provideViewModel(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<CountryCodeProvider> countryCodeProvider, Provider<AnalyticsRepository> analyticsRepository) {
        // Only three dependencies go to the constructor; the analytics repository is set
        // afterwards, so it is not yet present while the constructor runs.
        TelroNiaUserContactDetailsViewModelImpl provideViewModel = new TelroNiaUserContactDetailsViewModelImpl(authManager.get(), userRepository.get(), countryCodeProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static UserContactDetailsViewModelFactory create(Provider<AuthManager> authManager, Provider<UserRepository> userRepository, Provider<CountryCodeProvider> countryCodeProvider, Provider<AnalyticsRepository> analyticsRepository) {
        return new UserContactDetailsViewModelFactory(authManager, userRepository, countryCodeProvider, analyticsRepository);
    }

    @Override
    public TelroNiaUserContactDetailsViewModelImpl get() {
        // A new view model is built on every call; nothing is cached here.
        return provideViewModel(this.authManager, this.userRepository, this.countryCodeProvider, this.analyticsRepository);
    }
}
