package qrcode;

import dagger.internal.Factory;

import ay.a_2;

import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl;

import analytics.AnalyticsRepository;

import app.event.FeatureStore;

import events.EventBus;

import base.LocationHistoryInjectorHelper;

/**
 * Dagger factory that builds a new QrCodeConfigurationViewModelImpl on every get(). Go by the
 * generic types, not the field names: EventBus, then FeatureStore, then AnalyticsRepository.
 */
public final class QrCodeConfigurationViewModelFactory implements Factory<QrCodeConfigurationViewModelImpl> {
    private final a_2<EventBus> useCaseProvider;

    private final a_2<FeatureStore> sessionProvider;

    private final a_2<AnalyticsRepository> eventBusProvider;

    public QrCodeConfigurationViewModelFactory(a_2<EventBus> useCaseProvider,
            a_2<FeatureStore> sessionProvider,
            a_2<AnalyticsRepository> eventBusProvider) {
        this.useCaseProvider = useCaseProvider;
        this.sessionProvider = sessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static QrCodeConfigurationViewModelImpl createViewModel(
            a_2<EventBus> useCaseProvider,
            a_2<FeatureStore> sessionProvider,
            a_2<AnalyticsRepository> eventBusProvider) {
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
            a_2<EventBus> useCaseProvider,
            a_2<FeatureStore> sessionProvider,
            a_2<AnalyticsRepository> eventBusProvider) {
        return new QrCodeConfigurationViewModelFactory(useCaseProvider, sessionProvider, eventBusProvider);
    }

    @Override
    public QrCodeConfigurationViewModelImpl get() {
        return createViewModel(this.useCaseProvider, this.sessionProvider, this.eventBusProvider);
    }
}
