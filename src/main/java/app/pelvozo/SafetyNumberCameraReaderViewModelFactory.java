package app.pelvozo;

import ay.a_2;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader.SafetyNumberCameraReaderViewModelImpl;

import app.base.LocationHistoryInjectorHelper;

import app.di3.e_2;

public final class SafetyNumberCameraReaderViewModelFactory implements e_2<SafetyNumberCameraReaderViewModelImpl> {
   private final a_2<AnalyticsRepository> sessionProvider;

   public SafetyNumberCameraReaderViewModelFactory(a_2<AnalyticsRepository> sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   @Override
   public SafetyNumberCameraReaderViewModelImpl get() {
      return createViewModel(this.sessionProvider);
   }

   public static SafetyNumberCameraReaderViewModelFactory create(a_2<AnalyticsRepository> sessionProvider) {
      return new SafetyNumberCameraReaderViewModelFactory(sessionProvider);
   }

   /**
    * The view model takes no constructor arguments. Analytics is its only injected dependency and
    * is set after construction, on a new instance for every call.
    */
   public static SafetyNumberCameraReaderViewModelImpl createViewModel(a_2<AnalyticsRepository> sessionProvider) {
      SafetyNumberCameraReaderViewModelImpl viewModel = new SafetyNumberCameraReaderViewModelImpl();
      LocationHistoryInjectorHelper.injectAnalytics(viewModel, sessionProvider.get());
      return viewModel;
   }
}
