package qrcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl;

import analytics.AnalyticsRepository;

import app.event.FeatureStore;

import org.greenrobot.eventbus.EventBus;

import base.LocationHistoryInjectorHelper;

/**
 * Dagger factory that builds a new QrCodeConfigurationViewModelImpl on every get(). Go by the
 * generic types, not the field names: EventBus, then FeatureStore, then AnalyticsRepository.
 */
public final class QrCodeConfigurationViewModelFactory implements Factory<QrCodeConfigurationViewModelImpl> {
    private final Provider<EventBus> useCaseProvider;

    private final Provider<FeatureStore> sessionProvider;

    private final Provider<AnalyticsRepository> eventBusProvider;

    public QrCodeConfigurationViewModelFactory(Provider<EventBus> useCaseProvider,
            Provider<FeatureStore> sessionProvider,
            Provider<AnalyticsRepository> eventBusProvider) {
        this.useCaseProvider = useCaseProvider;
        this.sessionProvider = sessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static QrCodeConfigurationViewModelImpl createViewModel(
            Provider<EventBus> useCaseProvider,
            Provider<FeatureStore> sessionProvider,
            Provider<AnalyticsRepository> eventBusProvider) {
        // Constructor order is EventBus first and FeatureStore second. Swapping the providers
        // breaks construction.
        QrCodeConfigurationViewModelImpl instance = new QrCodeConfigurationViewModelImpl(useCaseProvider.get(), sessionProvider.get());
        // The analytics repository is applied after construction, not through the constructor.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, eventBusProvider.get());
        return instance;
    }

    /**
     * Stores the providers only; none is resolved until get().
     */
    public static QrCodeConfigurationViewModelFactory create(
            Provider<EventBus> useCaseProvider,
            Provider<FeatureStore> sessionProvider,
            Provider<AnalyticsRepository> eventBusProvider) {
        return new QrCodeConfigurationViewModelFactory(useCaseProvider, sessionProvider, eventBusProvider);
    }

    @Override
    public QrCodeConfigurationViewModelImpl get() {
        return createViewModel(this.useCaseProvider, this.sessionProvider, this.eventBusProvider);
    }
}
