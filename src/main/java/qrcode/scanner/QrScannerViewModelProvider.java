package qrcode.scanner;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QRCodeScannerViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import app.location2.LocationProvider;

import app.pet.data.PetRepository;

import javax.inject.Provider;

/**
 * Builds a new view model on every get(). Nothing is shared between calls.
 */
public final class QrScannerViewModelProvider implements Factory<QRCodeScannerViewModelImpl> {
  private final Provider<PetRepository> repositoryProvider;

  /**
   * Despite the name, this supplies the LocationProvider passed as the view model's second
   * constructor argument.
   */
  private final Provider<LocationProvider> scannerUseCaseProvider;

  private final Provider<AnalyticsRepository> analyticsProvider;

  public QrScannerViewModelProvider(Provider<PetRepository> repositoryProvider,
      Provider<LocationProvider> scannerUseCaseProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scannerUseCaseProvider = scannerUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QRCodeScannerViewModelImpl get() {
    return provideViewModel(repositoryProvider, scannerUseCaseProvider, analyticsProvider);
  }

  public static QrScannerViewModelProvider create(Provider<PetRepository> repositoryProvider,
      Provider<LocationProvider> scannerUseCaseProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    return new QrScannerViewModelProvider(repositoryProvider, scannerUseCaseProvider, analyticsProvider);
  }

  public static QRCodeScannerViewModelImpl provideViewModel(
      Provider<PetRepository> repositoryProvider,
      Provider<LocationProvider> scannerUseCaseProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    // The analytics repository is set only after the constructor returns. The constructor must
    // therefore not rely on it, because it is still unset at that point.
    QRCodeScannerViewModelImpl instance = new QRCodeScannerViewModelImpl(repositoryProvider.get(), scannerUseCaseProvider.get());
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsProvider.get());
    return instance;
  }
}
