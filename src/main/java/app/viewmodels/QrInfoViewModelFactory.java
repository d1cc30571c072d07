/*
 * Builds QR info view models from two providers. The application is passed to the constructor, and
 * the analytics repository is set afterwards through a helper. get delegates to
 * createQrInfoViewModel, and each call builds a new instance.
 */
package app.viewmodels;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.info.MelmenoQrInfoViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class QrInfoViewModelFactory implements Factory<MelmenoQrInfoViewModelImpl> {

    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<AnalyticsRepository> repositoryProvider;

    public QrInfoViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MelmenoQrInfoViewModelImpl get() {
        return QrInfoViewModelFactory.createQrInfoViewModel(applicationProvider, repositoryProvider);
    }

    public static MelmenoQrInfoViewModelImpl createQrInfoViewModel(Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> repositoryProvider) {
        MelmenoQrInfoViewModelImpl instance = new MelmenoQrInfoViewModelImpl(applicationProvider.get());
        // The repository is injected only after construction, so the constructor itself cannot use
        // it.
        LocationHistoryInjectorHelper.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static QrInfoViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> repositoryProvider) {
        return new QrInfoViewModelFactory(applicationProvider, repositoryProvider);
    }

}
