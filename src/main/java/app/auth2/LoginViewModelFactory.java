/*
 * Builds LoginViewModelImpl instances for dependency injection. get delegates to the static
 * newInstance, which pulls the application, AuthManager and EventBus from their providers into the
 * constructor. It then hands the new instance and an AnalyticsRepository to
 * LocationHistoryInjectorHelper.inject before returning it. Each get call draws values from every
 * provider again, so any sharing of those values depends on the providers themselves.
 */
package app.auth2;

import analytics.AnalyticsRepository;

import app.auth.AuthManager;

import javax.inject.Provider;

import app.di3.Factory;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.login_register.login.LoginViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class LoginViewModelFactory implements Factory<LoginViewModelImpl> {
  private final Provider<MelmenoApplication> applicationProvider;

  private final Provider<AuthManager> userRepositoryProvider;

  private final Provider<EventBus> tokenStoreProvider;

  private final Provider<AnalyticsRepository> eventBusProvider;

  public LoginViewModelFactory(Provider<MelmenoApplication> applicationProvider,
      Provider<AuthManager> userRepositoryProvider, Provider<EventBus> tokenStoreProvider,
      Provider<AnalyticsRepository> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Order matters: inject runs only after construction, so the constructor cannot rely on whatever
   * inject supplies. Each provider's get is called exactly once per instance built.
   */
  public static LoginViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider,
      Provider<AuthManager> userRepositoryProvider, Provider<EventBus> tokenStoreProvider,
      Provider<AnalyticsRepository> eventBusProvider) {
    LoginViewModelImpl instance = new LoginViewModelImpl(applicationProvider.get(), userRepositoryProvider.get(), tokenStoreProvider.get());
    LocationHistoryInjectorHelper.inject(instance, eventBusProvider.get());
    return instance;
  }

  public static LoginViewModelFactory create(
      Provider<MelmenoApplication> applicationProvider,
      Provider<AuthManager> userRepositoryProvider, Provider<EventBus> tokenStoreProvider,
      Provider<AnalyticsRepository> eventBusProvider) {
    return new LoginViewModelFactory(applicationProvider, userRepositoryProvider, tokenStoreProvider, eventBusProvider);
  }

  /**
   * Nothing is cached, so every call returns a new instance.
   */
  @Override
  public LoginViewModelImpl get() {
    return newInstance(applicationProvider, userRepositoryProvider, tokenStoreProvider, eventBusProvider);
  }
}
