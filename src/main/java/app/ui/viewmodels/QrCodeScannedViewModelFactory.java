/*
 * Dagger factory that builds a new QrCodeScannedViewModelImpl on each get call. It holds providers
 * for the pet repository, event bus and analytics repository, taken from the constructor or from
 * create; get passes them to the static provideInstance, which reads each once, constructs the
 * view model with the pet repository and event bus, and then supplies analytics through
 * LocationHistoryInjectorHelper.injectAnalyticsRepository.
 */
package app.ui.viewmodels;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanned.QrCodeScannedViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class QrCodeScannedViewModelFactory implements Factory<QrCodeScannedViewModelImpl> {
   @NotNull
   private final Provider<PetRepository> petRepositoryProvider;
   @NotNull
   private final Provider<EventBus> eventBusProvider;
   @NotNull
   private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

   public QrCodeScannedViewModelFactory(@NotNull Provider<PetRepository> petRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      super();
      this.petRepositoryProvider = petRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
      this.analyticsRepositoryProvider = analyticsRepositoryProvider;
   }

   public static QrCodeScannedViewModelImpl provideInstance(Provider<PetRepository> petRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      QrCodeScannedViewModelImpl viewModelImpl = new QrCodeScannedViewModelImpl(petRepositoryProvider.get(), eventBusProvider.get());
      // Analytics is set only after the constructor returns, so the view model's constructor
      // cannot rely on it, and building the view model with new alone skips this step.
      LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModelImpl, analyticsRepositoryProvider.get());
      return viewModelImpl;
   }

   @NotNull
   public static QrCodeScannedViewModelFactory create(@NotNull Provider<PetRepository> petRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      return new QrCodeScannedViewModelFactory(petRepositoryProvider, eventBusProvider, analyticsRepositoryProvider);
   }

   @Override
   @NotNull
   public QrCodeScannedViewModelImpl get() {
      return provideInstance(this.petRepositoryProvider, this.eventBusProvider, this.analyticsRepositoryProvider);
   }
}
