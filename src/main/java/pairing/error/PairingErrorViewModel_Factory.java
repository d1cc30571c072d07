/*
 * Dagger factory for the pairing error view model. get forwards to provideInstance. That method
 * builds the implementation from the application object, then injects the AnalyticsRepository
 * through the shared helper. Nothing is cached, so every get returns a new view model. create just
 * pairs the two providers.
 */
package pairing.error;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.error.PairingErrorViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingErrorViewModel_Factory implements Factory<PairingErrorViewModelImpl> {
  private final Provider<MelmenoApplication> appProvider;

  private final Provider<AnalyticsRepository> repositoryProvider;

  public PairingErrorViewModel_Factory(Provider<MelmenoApplication> appProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PairingErrorViewModelImpl get() {
    return provideInstance(appProvider, repositoryProvider);
  }

  public static PairingErrorViewModelImpl provideInstance(
      Provider<MelmenoApplication> appProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    PairingErrorViewModelImpl instance = new PairingErrorViewModelImpl(appProvider.get());
    // The repository is set only after the constructor returns, so code run during construction
    // cannot rely on it yet.
    LocationHistoryInjectorHelper.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PairingErrorViewModel_Factory create(Provider<MelmenoApplication> appProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    return new PairingErrorViewModel_Factory(appProvider, repositoryProvider);
  }
}
