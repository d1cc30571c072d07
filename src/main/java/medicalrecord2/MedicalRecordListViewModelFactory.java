package medicalrecord2;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.event.FeatureStore;

import com.bralator.melmeno.medical_documentation.presentation.record_list.MedicalRecordListViewModelImpl;

import base.LocationHistoryInjectorHelper;

import medical.usecase.GetMedicalRecordTypesUseCase;
import medical.usecase.GetMedicalRecordsUseCase;

import app.di3.Factory;

/**
 * Every get() call builds a new MedicalRecordListViewModelImpl, and nothing is cached. Each call
 * also calls get() once on each of the four providers.
 */
public final class MedicalRecordListViewModelFactory implements Factory<MedicalRecordListViewModelImpl> {
   private final Provider<GetMedicalRecordTypesUseCase> dataProvider;
   private final Provider<GetMedicalRecordsUseCase> userProvider;
   private final Provider<FeatureStore> mapperProvider;
   private final Provider<AnalyticsRepository> eventsProvider;

   public MedicalRecordListViewModelFactory(Provider<GetMedicalRecordTypesUseCase> dataProvider, Provider<GetMedicalRecordsUseCase> userProvider, Provider<FeatureStore> mapperProvider,
         Provider<AnalyticsRepository> eventsProvider) {
      this.dataProvider = dataProvider;
      this.userProvider = userProvider;
      this.mapperProvider = mapperProvider;
      this.eventsProvider = eventsProvider;
   }

   /**
    * The first three providers go to the constructor. The analytics repository from the fourth can
    * only be passed to LocationHistoryInjectorHelper.inject once the instance exists, so it is
    * applied after construction.
    */
   public static MedicalRecordListViewModelImpl createViewModel(Provider<GetMedicalRecordTypesUseCase> dataProvider, Provider<GetMedicalRecordsUseCase> userProvider,
         Provider<FeatureStore> mapperProvider, Provider<AnalyticsRepository> eventsProvider) {
      MedicalRecordListViewModelImpl viewModel = new MedicalRecordListViewModelImpl(dataProvider.get(), userProvider.get(), mapperProvider.get());
      LocationHistoryInjectorHelper.inject(viewModel, eventsProvider.get());
      return viewModel;
   }

   /**
    * This is a static way to create the factory. It takes the same four providers in the same
    * order as the constructor.
    */
   public static MedicalRecordListViewModelFactory newFactory(Provider<GetMedicalRecordTypesUseCase> dataProvider, Provider<GetMedicalRecordsUseCase> userProvider,
         Provider<FeatureStore> mapperProvider, Provider<AnalyticsRepository> eventsProvider) {
      return new MedicalRecordListViewModelFactory(dataProvider, userProvider, mapperProvider, eventsProvider);
   }

   @Override
   public MedicalRecordListViewModelImpl get() {
      return createViewModel(dataProvider, userProvider, mapperProvider, eventsProvider);
   }
}
