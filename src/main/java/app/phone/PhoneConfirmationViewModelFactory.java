/*
 * Builds PhoneConfirmationViewModelImpl objects for the dependency graph from three providers. get
 * delegates to the static provideInstance, which passes the user repository and the application to
 * the view model's constructor and then hands the analytics repository to
 * LocationHistoryInjectorHelper.injectMembers. create is a static equivalent of the constructor,
 * taking the providers in the same order.
 */
package app.phone;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.login_register.phone_register.phone_confirmation.PhoneConfirmationViewModelImpl;

import app.di3.Factory;

import analytics.AnalyticsRepository;

import app.user.UserRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

public final class PhoneConfirmationViewModelFactory implements Factory<PhoneConfirmationViewModelImpl> {
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<AnalyticsRepository> sessionProvider;

    public PhoneConfirmationViewModelFactory(Provider<UserRepository> repositoryProvider, Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PhoneConfirmationViewModelFactory create(Provider<UserRepository> repositoryProvider, Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> sessionProvider) {
        return new PhoneConfirmationViewModelFactory(repositoryProvider, applicationProvider, sessionProvider);
    }

    public static PhoneConfirmationViewModelImpl provideInstance(Provider<UserRepository> repositoryProvider, Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> sessionProvider) {
        PhoneConfirmationViewModelImpl phoneConfirmationViewModelImpl = new PhoneConfirmationViewModelImpl(repositoryProvider.get(), applicationProvider.get());
        // The analytics dependency is set by member injection after construction, so it is not yet
        // available inside the view model's constructor.
        LocationHistoryInjectorHelper.injectMembers(phoneConfirmationViewModelImpl, sessionProvider.get());
        return phoneConfirmationViewModelImpl;
    }

    @Override
    public PhoneConfirmationViewModelImpl get() {
        return provideInstance(this.repositoryProvider, this.applicationProvider, this.sessionProvider);
    }
}
