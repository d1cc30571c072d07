/*
 * Dependency-injection factory for the pairing QR code host view model. Each get call builds a new
 * PairingQrCodeHostViewModelImpl from the current application instance. It then passes the view
 * model and the AnalyticsRepository to LocationHistoryInjectorHelper.inject. Both providers are
 * therefore resolved per call rather than when the factory is created.
 */
package qrcode2;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.qr_codes.qr_code_configuration.configuration_host.PairingQrCodeHostViewModelImpl;

import analytics.AnalyticsRepository;
import base.LocationHistoryInjectorHelper;
import app.di3.Factory;

public final class PairingQrCodeHostViewModelFactory implements Factory<PairingQrCodeHostViewModelImpl> {
   private final Provider<MelmenoApplication> appProvider;
   private final Provider<AnalyticsRepository> viewModelDepsProvider;

   public PairingQrCodeHostViewModelFactory(Provider<MelmenoApplication> appProvider, Provider<AnalyticsRepository> viewModelDepsProvider) {
      this.appProvider = appProvider;
      this.viewModelDepsProvider = viewModelDepsProvider;
   }

   /**
    * Usable without a factory instance; injection happens after construction, so the view model's
    * constructor runs before the repository is supplied.
    */
   public static PairingQrCodeHostViewModelImpl provideInstance(Provider<MelmenoApplication> app, Provider<AnalyticsRepository> viewModelDepsProvider) {
      PairingQrCodeHostViewModelImpl viewModel = new PairingQrCodeHostViewModelImpl(app.get());
      LocationHistoryInjectorHelper.inject(viewModel, viewModelDepsProvider.get());
      return viewModel;
   }

   public static PairingQrCodeHostViewModelFactory create(Provider<MelmenoApplication> app, Provider<AnalyticsRepository> viewModelDepsProvider) {
      return new PairingQrCodeHostViewModelFactory(app, viewModelDepsProvider);
   }

   @Override
   public PairingQrCodeHostViewModelImpl get() {
      return provideInstance(appProvider, viewModelDepsProvider);
   }
}
