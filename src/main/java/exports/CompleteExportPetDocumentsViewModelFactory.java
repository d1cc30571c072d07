/*
 * Builds CompleteExportPetDocumentsViewModelImpl for Dagger. The medical-record use case goes into
 * the constructor, then the analytics repository is set on the finished object through
 * LocationHistoryInjectorHelper. An instance only keeps the two providers; create wraps them, and
 * get hands them to the static newInstance, so every get builds a new view model.
 */
package exports;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import medical.usecase.AddMedicalRecordUseCase;

import javax.inject.Provider;

import com.bralator.melmeno.medical_documentation.presentation.export.CompleteExportPetDocumentsViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class CompleteExportPetDocumentsViewModelFactory implements Factory<CompleteExportPetDocumentsViewModelImpl> {
    private final Provider<AddMedicalRecordUseCase> addMedicalRecordUseCase;
    private final Provider<AnalyticsRepository> analyticsRepository;

    public CompleteExportPetDocumentsViewModelFactory(Provider<AddMedicalRecordUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.addMedicalRecordUseCase = useCaseProvider;
        this.analyticsRepository = analyticsRepositoryProvider;
    }

    /**
     * Both providers are read here, not when the factory is made. Analytics is set only after the
     * constructor returns, so the constructor cannot use it.
     */
    public static CompleteExportPetDocumentsViewModelImpl newInstance(Provider<AddMedicalRecordUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        CompleteExportPetDocumentsViewModelImpl completeExportPetDocumentsViewModelImpl = new CompleteExportPetDocumentsViewModelImpl(useCaseProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(completeExportPetDocumentsViewModelImpl, analyticsRepositoryProvider.get());
        return completeExportPetDocumentsViewModelImpl;
    }

    public static CompleteExportPetDocumentsViewModelFactory create(Provider<AddMedicalRecordUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new CompleteExportPetDocumentsViewModelFactory(useCaseProvider, analyticsRepositoryProvider);
    }


    @Override
    public CompleteExportPetDocumentsViewModelImpl get() {
        return newInstance(this.addMedicalRecordUseCase, this.analyticsRepository);
    }
}
