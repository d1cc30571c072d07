package app.qrcodes;

import ay.a_2;

import analytics.AnalyticsRepository;

import app.base.LocationHistoryInjectorHelper;
import app.pet.data.PetRepository;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_list.QrCodeListViewModelImpl;

import app.di3.e_2;

/**
 * Each get() builds a new view model and reads both providers at that moment.
 */
public final class QrCodeListViewModelFactory implements e_2<QrCodeListViewModelImpl> {
  private final a_2<PetRepository> qrCodeRepositoryProvider;

  private final a_2<AnalyticsRepository> trackerProvider;

  public QrCodeListViewModelFactory(a_2<PetRepository> qrCodeRepositoryProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    this.qrCodeRepositoryProvider = qrCodeRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QrCodeListViewModelImpl get() {
    return createViewModel(qrCodeRepositoryProvider, trackerProvider);
  }

  public static QrCodeListViewModelFactory create(
      a_2<PetRepository> qrCodeRepositoryProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    return new QrCodeListViewModelFactory(qrCodeRepositoryProvider, trackerProvider);
  }

  /**
   * The constructor takes only the repository.
   */
  public static QrCodeListViewModelImpl createViewModel(
      a_2<PetRepository> qrCodeRepositoryProvider,
      a_2<AnalyticsRepository> trackerProvider) {
    QrCodeListViewModelImpl instance = new QrCodeListViewModelImpl(qrCodeRepositoryProvider.get());
    // The tracker is injected after construction, so the constructor cannot use it.
    LocationHistoryInjectorHelper.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
