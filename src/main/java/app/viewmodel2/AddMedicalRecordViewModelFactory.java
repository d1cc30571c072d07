/*
 * Creates a new AddMedicalRecordViewModelImpl on every get() and holds only the six providers it
 * needs. The application and four medical use cases go into the constructor, and the
 * AnalyticsRepository is injected afterwards through LocationHistoryInjectorHelper. The static
 * provideViewModel does the work, so it can be called without a factory instance, and create only
 * wraps the providers.
 */
package app.viewmodel2;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.medical_documentation.presentation.adding.AddMedicalRecordViewModelImpl;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import base.LocationHistoryInjectorHelper;

import medical.usecase.DeleteDocumentUseCase;
import medical.usecase.GetMedicalRecordCategoriesUseCase;
import medical.usecase.GetPetUseCase;
import medical.usecase.SaveMedicalRecordUseCase;

public final class AddMedicalRecordViewModelFactory implements Factory<AddMedicalRecordViewModelImpl> {
  private final Provider<MelmenoApplication> applicationProvider;

  private final Provider<GetPetUseCase> useCaseProvider;

  /**
   * Supplies the DeleteDocumentUseCase, which is the constructor's third argument.
   */
  private final Provider<DeleteDocumentUseCase> dataSourceProvider;

  /**
   * Supplies the SaveMedicalRecordUseCase, which is the constructor's fourth argument.
   */
  private final Provider<SaveMedicalRecordUseCase> mapperProvider;

  /**
   * Supplies the GetMedicalRecordCategoriesUseCase, which is the fifth and last constructor
   * argument.
   */
  private final Provider<GetMedicalRecordCategoriesUseCase> navigatorProvider;

  /**
   * Supplies the AnalyticsRepository that is set after construction rather than passed to the
   * constructor.
   */
  private final Provider<AnalyticsRepository> membersInjectorProvider;

  public AddMedicalRecordViewModelFactory(Provider<MelmenoApplication> applicationProvider,
      Provider<GetPetUseCase> useCaseProvider,
      Provider<DeleteDocumentUseCase> dataSourceProvider,
      Provider<SaveMedicalRecordUseCase> mapperProvider,
      Provider<GetMedicalRecordCategoriesUseCase> navigatorProvider,
      Provider<AnalyticsRepository> membersInjectorProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  public static AddMedicalRecordViewModelImpl provideViewModel(
      Provider<MelmenoApplication> applicationProvider,
      Provider<GetPetUseCase> useCaseProvider,
      Provider<DeleteDocumentUseCase> dataSourceProvider,
      Provider<SaveMedicalRecordUseCase> mapperProvider,
      Provider<GetMedicalRecordCategoriesUseCase> navigatorProvider,
      Provider<AnalyticsRepository> membersInjectorProvider) {
    // Java evaluates arguments left to right, so the providers are asked once each in this order:
    // application, GetPetUseCase, DeleteDocumentUseCase, SaveMedicalRecordUseCase,
    // GetMedicalRecordCategoriesUseCase.
    AddMedicalRecordViewModelImpl instance = new AddMedicalRecordViewModelImpl(applicationProvider.get(), useCaseProvider.get(), dataSourceProvider.get(), mapperProvider.get(), navigatorProvider.get());
    // Analytics is set only after the constructor has returned, so the constructor cannot use it.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, membersInjectorProvider.get());
    return instance;
  }

  public static AddMedicalRecordViewModelFactory create(
      Provider<MelmenoApplication> applicationProvider,
      Provider<GetPetUseCase> useCaseProvider,
      Provider<DeleteDocumentUseCase> dataSourceProvider,
      Provider<SaveMedicalRecordUseCase> mapperProvider,
      Provider<GetMedicalRecordCategoriesUseCase> navigatorProvider,
      Provider<AnalyticsRepository> membersInjectorProvider) {
    return new AddMedicalRecordViewModelFactory(applicationProvider, useCaseProvider, dataSourceProvider, mapperProvider, navigatorProvider, membersInjectorProvider);
  }

  @Override
  public AddMedicalRecordViewModelImpl get() {
    // Delegates to the static builder with the stored providers, so every call yields a fresh view
    // model.
    return provideViewModel(applicationProvider, useCaseProvider, dataSourceProvider, mapperProvider, navigatorProvider, membersInjectorProvider);
  }
}
