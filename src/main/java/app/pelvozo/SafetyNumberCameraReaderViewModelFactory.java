/*
 * Creates SafetyNumberCameraReaderViewModelImpl instances. The view model is built with no
 * constructor arguments and then given the analytics repository through
 * LocationHistoryInjectorHelper.injectAnalytics. get() and the static createViewModel follow the
 * same path, and each call asks sessionProvider again, so every get() returns a new view model.
 */
package app.pelvozo;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader.SafetyNumberCameraReaderViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class SafetyNumberCameraReaderViewModelFactory implements Factory<SafetyNumberCameraReaderViewModelImpl> {
   private final Provider<AnalyticsRepository> sessionProvider;

   public SafetyNumberCameraReaderViewModelFactory(Provider<AnalyticsRepository> sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   @Override
   public SafetyNumberCameraReaderViewModelImpl get() {
      return createViewModel(this.sessionProvider);
   }

   public static SafetyNumberCameraReaderViewModelFactory create(Provider<AnalyticsRepository> sessionProvider) {
      return new SafetyNumberCameraReaderViewModelFactory(sessionProvider);
   }

   public static SafetyNumberCameraReaderViewModelImpl createViewModel(Provider<AnalyticsRepository> sessionProvider) {
      // Analytics is injected only after this constructor returns, so it is not set during
      // construction.
      SafetyNumberCameraReaderViewModelImpl viewModel = new SafetyNumberCameraReaderViewModelImpl();
      LocationHistoryInjectorHelper.injectAnalytics(viewModel, sessionProvider.get());
      return viewModel;
   }
}
