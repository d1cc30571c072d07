/*
 * Injection factory that builds a new PhoneVerificationViewModelImpl on every get(). The user
 * repository is passed to the constructor, and the analytics repository is then set by member
 * injection. Both providers are queried again for each instance.
 */
package app.phoneverification;

import analytics.AnalyticsRepository;
import javax.inject.Provider;
import com.bralator.melmeno.login_register.phone_register.phone_verification.PhoneVerificationViewModelImpl;
import app.user.UserRepository;
import app.di3.Factory;

import base.LocationHistoryInjectorHelper;

public final class PhoneVerificationViewModelFactory implements Factory<PhoneVerificationViewModelImpl> {
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<AnalyticsRepository> eventTrackerProvider;

  public PhoneVerificationViewModelFactory(Provider<UserRepository> repositoryProvider, Provider<AnalyticsRepository> eventTrackerProvider) {
    super();
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static PhoneVerificationViewModelFactory create(Provider<UserRepository> repositoryProvider, Provider<AnalyticsRepository> eventTrackerProvider) {
    return new PhoneVerificationViewModelFactory(repositoryProvider, eventTrackerProvider);
  }

  public static PhoneVerificationViewModelImpl provideInstance(Provider<UserRepository> repositoryProvider, Provider<AnalyticsRepository> eventTrackerProvider) {
    PhoneVerificationViewModelImpl newInstance = new PhoneVerificationViewModelImpl(repositoryProvider.get());
    // Member injection runs only after the constructor returns, so anything the view model's
    // constructor does happens before the analytics repository is set.
    LocationHistoryInjectorHelper.injectMembers(newInstance, eventTrackerProvider.get());
    return newInstance;
  }

  @Override
  public PhoneVerificationViewModelImpl get() {
    return provideInstance(this.repositoryProvider, this.eventTrackerProvider);
  }
}
