/*
 * Builds MedicalDocumentationViewModelImpl instances from four injected providers. The constructor
 * only stores the providers, and nothing is resolved until get(). get() delegates to the static
 * newInstance, so code that holds providers but no factory can build a view model the same way.
 * newInstance resolves three providers into constructor arguments. It then sets the analytics
 * repository on the finished instance through LocationHistoryInjectorHelper.
 */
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
  /**
   * Providers are kept instead of resolved values, so each get() asks them again.
   */
  private final Provider<UpdateMedicalRecordUseCase> updateMedicalRecordUseCaseProvider;

  private final Provider<FeatureStore> featureStoreProvider;

  private final Provider<NetworkStateProvider> networkStateProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public MedicalDocumentationViewModelImpl_Factory(Provider<UpdateMedicalRecordUseCase> updateMedicalRecordUseCaseProvider,
      Provider<FeatureStore> featureStoreProvider,
      Provider<NetworkStateProvider> networkStateProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.updateMedicalRecordUseCaseProvider = updateMedicalRecordUseCaseProvider;
    this.featureStoreProvider = featureStoreProvider;
    this.networkStateProvider = networkStateProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public MedicalDocumentationViewModelImpl get() {
    // Each call builds a new view model and calls get() on every provider again, so any sharing of
    // dependencies between view models depends on how the providers are scoped.
    return newInstance(updateMedicalRecordUseCaseProvider, featureStoreProvider, networkStateProvider, analyticsRepositoryProvider);
  }

  public static MedicalDocumentationViewModelImpl_Factory create(
      Provider<UpdateMedicalRecordUseCase> updateMedicalRecordUseCaseProvider,
      Provider<FeatureStore> featureStoreProvider,
      Provider<NetworkStateProvider> networkStateProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Only wraps the providers; nothing is resolved here.
    return new MedicalDocumentationViewModelImpl_Factory(updateMedicalRecordUseCaseProvider, featureStoreProvider, networkStateProvider, analyticsRepositoryProvider);
  }

  public static MedicalDocumentationViewModelImpl newInstance(
      Provider<UpdateMedicalRecordUseCase> updateMedicalRecordUseCaseProvider, Provider<FeatureStore> featureStoreProvider,
      Provider<NetworkStateProvider> networkStateProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The analytics provider is deliberately left out of the constructor call.
    MedicalDocumentationViewModelImpl instance = new MedicalDocumentationViewModelImpl(updateMedicalRecordUseCaseProvider.get(), featureStoreProvider.get(), networkStateProvider.get());
    // The analytics repository is injected after construction, so it is not yet set while the
    // constructor runs; code needing it must run after newInstance returns.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    return instance;
  }
}
