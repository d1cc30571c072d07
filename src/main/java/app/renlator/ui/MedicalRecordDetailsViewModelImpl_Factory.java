/*
 * Builds a MedicalRecordDetailsViewModelImpl from three providers in two steps. The constructor
 * gets the MelmenoApplication and the GetDocumentUriUseCase, and the AnalyticsRepository is then
 * set through LocationHistoryInjectorHelper.injectAnalytics. The factory keeps only the providers,
 * so each get call resolves all three again and returns a new view model; nothing is cached
 * between calls.
 */
package app.renlator.ui;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.medical_documentation.presentation.record_details.MedicalRecordDetailsViewModelImpl;

import base.LocationHistoryInjectorHelper;

import medical.usecase.GetDocumentUriUseCase;

public final class MedicalRecordDetailsViewModelImpl_Factory implements Factory<MedicalRecordDetailsViewModelImpl> {
    private final Provider<MelmenoApplication> applicationProvider;

    private final Provider<GetDocumentUriUseCase> dataSourceProvider;

    /**
     * Supplies the AnalyticsRepository that newInstance injects after construction, rather than a
     * constructor argument.
     */
    private final Provider<AnalyticsRepository> errorHandlerProvider;

    public MedicalRecordDetailsViewModelImpl_Factory(Provider<MelmenoApplication> applicationProvider,
                                                     Provider<GetDocumentUriUseCase> dataSourceProvider,
                                                     Provider<AnalyticsRepository> errorHandlerProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MedicalRecordDetailsViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider,
                                                                Provider<GetDocumentUriUseCase> dataSourceProvider,
                                                                Provider<AnalyticsRepository> errorHandlerProvider) {
        // The view model has to exist before injectAnalytics can set its analytics, so the
        // constructor itself cannot rely on analytics being present.
        MedicalRecordDetailsViewModelImpl instance = new MedicalRecordDetailsViewModelImpl(applicationProvider.get(), dataSourceProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; none of them is resolved until get is called.
     */
    public static MedicalRecordDetailsViewModelImpl_Factory create(Provider<MelmenoApplication> applicationProvider,
                                                                   Provider<GetDocumentUriUseCase> dataSourceProvider,
                                                                   Provider<AnalyticsRepository> errorHandlerProvider) {
        return new MedicalRecordDetailsViewModelImpl_Factory(applicationProvider, dataSourceProvider, errorHandlerProvider);
    }

    @Override
    public MedicalRecordDetailsViewModelImpl get() {
        return newInstance(applicationProvider, dataSourceProvider, errorHandlerProvider);
    }
}
