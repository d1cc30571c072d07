/*
 * Dagger Factory for QrCodeConfigurationViewModelImpl. Each get() resolves all three providers,
 * builds a new view model from the event bus and feature store, and then sets the analytics
 * repository through LocationHistoryInjectorHelper. The static create only wraps the providers,
 * and createViewModel does the actual building for both entry points.
 */
package qrcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl;

import analytics.AnalyticsRepository;

import app.event.FeatureStore;

import org.greenrobot.eventbus.EventBus;

import base.LocationHistoryInjectorHelper;

public final class QrCodeConfigurationViewModelFactory implements Factory<QrCodeConfigurationViewModelImpl> {
    /**
     * The providers are kept unresolved and read only inside createViewModel, once per built
     * instance.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<FeatureStore> featureStoreProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public QrCodeConfigurationViewModelFactory(Provider<EventBus> eventBusProvider,
            Provider<FeatureStore> featureStoreProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.featureStoreProvider = featureStoreProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    public static QrCodeConfigurationViewModelImpl createViewModel(
            Provider<EventBus> eventBusProvider,
            Provider<FeatureStore> featureStoreProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // The view model is built first and the analytics repository is injected after that, so
        // the constructor runs without it set.
        QrCodeConfigurationViewModelImpl instance = new QrCodeConfigurationViewModelImpl(eventBusProvider.get(), featureStoreProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Returns a factory around the given providers; nothing is resolved until get is called.
     */
    public static QrCodeConfigurationViewModelFactory create(
            Provider<EventBus> eventBusProvider,
            Provider<FeatureStore> featureStoreProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new QrCodeConfigurationViewModelFactory(eventBusProvider, featureStoreProvider, analyticsRepositoryProvider);
    }

    @Override
    public QrCodeConfigurationViewModelImpl get() {
        return createViewModel(this.eventBusProvider, this.featureStoreProvider, this.analyticsRepositoryProvider);
    }
}
