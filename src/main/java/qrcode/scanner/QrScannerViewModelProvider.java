/*
 * Creates the QR scanner view model for the dependency graph. Each get() builds a
 * QRCodeScannerViewModelImpl from the pet repository and the location provider. It then sets the
 * analytics repository on the instance through LocationHistoryInjectorHelper, so analytics arrives
 * after construction rather than through the constructor. All three dependencies are pulled from
 * their providers on every call.
 */
package qrcode.scanner;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QRCodeScannerViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import app.location2.LocationProvider;

import app.pet.data.PetRepository;

import javax.inject.Provider;

public final class QrScannerViewModelProvider implements Factory<QRCodeScannerViewModelImpl> {
  private final Provider<PetRepository> repositoryProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<AnalyticsRepository> analyticsProvider;

  public QrScannerViewModelProvider(Provider<PetRepository> repositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.locationProvider = locationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QRCodeScannerViewModelImpl get() {
    return provideViewModel(repositoryProvider, locationProvider, analyticsProvider);
  }

  public static QrScannerViewModelProvider create(Provider<PetRepository> repositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    return new QrScannerViewModelProvider(repositoryProvider, locationProvider, analyticsProvider);
  }

  public static QRCodeScannerViewModelImpl provideViewModel(
      Provider<PetRepository> repositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    // Nothing is cached, so two get() calls give two separate view model instances.
    QRCodeScannerViewModelImpl instance = new QRCodeScannerViewModelImpl(repositoryProvider.get(), locationProvider.get());
    // Must run after the constructor, because analytics is set as a member; the instance is
    // returned only once this injection is done.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsProvider.get());
    return instance;
  }
}
