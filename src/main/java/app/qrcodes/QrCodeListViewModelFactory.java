/*
 * Supplies QrCodeListViewModelImpl instances for injection. get() delegates to createViewModel,
 * which builds a new view model from the current PetRepository provider value, then hands it the
 * AnalyticsRepository through injectTracker. The static create builds the factory itself from the
 * same two providers.
 */
package app.qrcodes;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import app.pet.data.PetRepository;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_list.QrCodeListViewModelImpl;

import app.di3.Factory;

public final class QrCodeListViewModelFactory implements Factory<QrCodeListViewModelImpl> {
  private final Provider<PetRepository> qrCodeRepositoryProvider;

  private final Provider<AnalyticsRepository> trackerProvider;

  public QrCodeListViewModelFactory(Provider<PetRepository> qrCodeRepositoryProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    this.qrCodeRepositoryProvider = qrCodeRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QrCodeListViewModelImpl get() {
    // Each call yields a separate view model, with providers resolved at that moment.
    return createViewModel(qrCodeRepositoryProvider, trackerProvider);
  }

  public static QrCodeListViewModelFactory create(
      Provider<PetRepository> qrCodeRepositoryProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    return new QrCodeListViewModelFactory(qrCodeRepositoryProvider, trackerProvider);
  }

  public static QrCodeListViewModelImpl createViewModel(
      Provider<PetRepository> qrCodeRepositoryProvider,
      Provider<AnalyticsRepository> trackerProvider) {
    // The PetRepository is the only constructor argument. The tracker is injected afterwards, so
    // the constructor cannot use it.
    QrCodeListViewModelImpl instance = new QrCodeListViewModelImpl(qrCodeRepositoryProvider.get());
    LocationHistoryInjectorHelper.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
