package app.phoneverification;

import analytics.AnalyticsRepository;
import ay.a_2;
import com.bralator.melmeno.login_register.phone_register.phone_verification.PhoneVerificationViewModelImpl;
import app.user.UserRepository;
import app.di3.e_2;

import viewmodel.LocationHistoryInjectorHelper;

/**
 * Every get() builds a new view model.
 */
public final class PhoneVerificationViewModelFactory implements e_2<PhoneVerificationViewModelImpl> {
  private final a_2<UserRepository> repositoryProvider;
  private final a_2<AnalyticsRepository> eventTrackerProvider;

  public PhoneVerificationViewModelFactory(a_2<UserRepository> repositoryProvider, a_2<AnalyticsRepository> eventTrackerProvider) {
    super();
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static PhoneVerificationViewModelFactory create(a_2<UserRepository> repositoryProvider, a_2<AnalyticsRepository> eventTrackerProvider) {
    return new PhoneVerificationViewModelFactory(repositoryProvider, eventTrackerProvider);
  }

  /**
   * The analytics repository is injected after construction. It is therefore not yet set while the
   * PhoneVerificationViewModelImpl constructor runs; only the user repository is.
   */
  public static PhoneVerificationViewModelImpl provideInstance(a_2<UserRepository> repositoryProvider, a_2<AnalyticsRepository> eventTrackerProvider) {
    PhoneVerificationViewModelImpl newInstance = new PhoneVerificationViewModelImpl(repositoryProvider.get());
    LocationHistoryInjectorHelper.injectMembers(newInstance, eventTrackerProvider.get());
    return newInstance;
  }

  @Override
  public PhoneVerificationViewModelImpl get() {
    return provideInstance(this.repositoryProvider, this.eventTrackerProvider);
  }
}
