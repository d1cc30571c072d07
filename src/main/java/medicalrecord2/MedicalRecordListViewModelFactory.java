/*
 * Creates a MedicalRecordListViewModelImpl each time get() is called. The record-types use case,
 * the records use case and the feature store are read from their providers and passed to the
 * constructor in that order. Only after the object exists is the analytics repository handed to
 * LocationHistoryInjectorHelper for it. The instance keeps the four providers, and the static
 * helpers let the same construction run without an instance.
 */
package medicalrecord2;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.event.FeatureStore;

import com.bralator.melmeno.medical_documentation.presentation.record_list.MedicalRecordListViewModelImpl;

import base.LocationHistoryInjectorHelper;

import medical.usecase.GetMedicalRecordTypesUseCase;
import medical.usecase.GetMedicalRecordsUseCase;

import app.di3.Factory;

public final class MedicalRecordListViewModelFactory implements Factory<MedicalRecordListViewModelImpl> {
   private final Provider<GetMedicalRecordTypesUseCase> getMedicalRecordTypesUseCaseProvider;
   private final Provider<GetMedicalRecordsUseCase> getMedicalRecordsUseCaseProvider;
   private final Provider<FeatureStore> featureStoreProvider;
   /**
    * Read only in the inject step, never for the constructor.
    */
   private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

   public MedicalRecordListViewModelFactory(Provider<GetMedicalRecordTypesUseCase> getMedicalRecordTypesUseCaseProvider, Provider<GetMedicalRecordsUseCase> getMedicalRecordsUseCaseProvider, Provider<FeatureStore> featureStoreProvider,
         Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      this.getMedicalRecordTypesUseCaseProvider = getMedicalRecordTypesUseCaseProvider;
      this.getMedicalRecordsUseCaseProvider = getMedicalRecordsUseCaseProvider;
      this.featureStoreProvider = featureStoreProvider;
      this.analyticsRepositoryProvider = analyticsRepositoryProvider;
   }

   public static MedicalRecordListViewModelImpl createViewModel(Provider<GetMedicalRecordTypesUseCase> getMedicalRecordTypesUseCaseProvider, Provider<GetMedicalRecordsUseCase> getMedicalRecordsUseCaseProvider,
         Provider<FeatureStore> featureStoreProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      // The arguments go in the order types use case, records use case, feature store; the
      // analytics provider is left for the next step.
      MedicalRecordListViewModelImpl viewModel = new MedicalRecordListViewModelImpl(getMedicalRecordTypesUseCaseProvider.get(), getMedicalRecordsUseCaseProvider.get(), featureStoreProvider.get());
      // Injection follows construction, so the helper sees a complete object and callers never get
      // one without it.
      LocationHistoryInjectorHelper.inject(viewModel, analyticsRepositoryProvider.get());
      return viewModel;
   }

   /**
    * Stores the providers without calling them; nothing is built until get().
    */
   public static MedicalRecordListViewModelFactory newFactory(Provider<GetMedicalRecordTypesUseCase> getMedicalRecordTypesUseCaseProvider, Provider<GetMedicalRecordsUseCase> getMedicalRecordsUseCaseProvider,
         Provider<FeatureStore> featureStoreProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      return new MedicalRecordListViewModelFactory(getMedicalRecordTypesUseCaseProvider, getMedicalRecordsUseCaseProvider, featureStoreProvider, analyticsRepositoryProvider);
   }

   @Override
   public MedicalRecordListViewModelImpl get() {
      // Each call reads all four providers anew and returns a fresh instance.
      return createViewModel(getMedicalRecordTypesUseCaseProvider, getMedicalRecordsUseCaseProvider, featureStoreProvider, analyticsRepositoryProvider);
   }
}
