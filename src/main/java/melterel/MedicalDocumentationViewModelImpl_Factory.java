package melterel;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import app.event.FeatureStore;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationViewModelImpl;

import javax.inject.Provider;

import medical.usecase.UpdateMedicalRecordUseCase;

import network3.NetworkStateProvider;

public final class MedicalDocumentationViewModelImpl_Factory implements Factory<MedicalDocumentationViewModelImpl> {
  private final Provider<UpdateMedicalRecordUseCase> apiProvider;

  private final Provider<FeatureStore> recordRepositoryProvider;

  private final Provider<NetworkStateProvider> exportUseCaseProvider;

  private final Provider<AnalyticsRepository> dispatcherProvider;

  /**
   * Parameter order is use case, FeatureStore, NetworkStateProvider, AnalyticsRepository; create
   * and newInstance take the same order.
   */
  public MedicalDocumentationViewModelImpl_Factory(Provider<UpdateMedicalRecordUseCase> apiProvider,
      Provider<FeatureStore> recordRepositoryProvider,
      Provider<NetworkStateProvider> exportUseCaseProvider,
      Provider<AnalyticsRepository> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.exportUseCaseProvider = exportUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MedicalDocumentationViewModelImpl get() {
    // Builds a fresh view model on every call; nothing is cached.
    return newInstance(apiProvider, recordRepositoryProvider, exportUseCaseProvider, dispatcherProvider);
  }

  public static MedicalDocumentationViewModelImpl_Factory create(
      Provider<UpdateMedicalRecordUseCase> apiProvider,
      Provider<FeatureStore> recordRepositoryProvider,
      Provider<NetworkStateProvider> exportUseCaseProvider,
      Provider<AnalyticsRepository> dispatcherProvider) {
    // Only stores the providers; none is asked for a value until get.
    return new MedicalDocumentationViewModelImpl_Factory(apiProvider, recordRepositoryProvider, exportUseCaseProvider, dispatcherProvider);
  }

  public static MedicalDocumentationViewModelImpl newInstance(
      Provider<UpdateMedicalRecordUseCase> apiProvider, Provider<FeatureStore> recordRepositoryProvider,
      Provider<NetworkStateProvider> exportUseCaseProvider, Provider<AnalyticsRepository> dispatcherProvider) {
    // Each provider is queried once per instance; the AnalyticsRepository is not a constructor
    // argument, so the constructor runs without it.
    MedicalDocumentationViewModelImpl instance = new MedicalDocumentationViewModelImpl(apiProvider.get(), recordRepositoryProvider.get(), exportUseCaseProvider.get());
    // Set after construction, so the view model holds its analytics repository only once this line
    // has run.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, dispatcherProvider.get());
    return instance;
  }
}
