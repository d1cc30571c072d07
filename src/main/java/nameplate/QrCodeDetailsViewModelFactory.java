/*
 * Builds QR code details view models from three providers. Each get call goes through
 * createInstance, which asks every provider for a value again. It passes the pet repository and
 * event bus to the view model's constructor, then sets the analytics repository on the finished
 * instance. create is a static shortcut for constructing the factory itself.
 */
package nameplate;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl;

import app.di3.Factory;

import org.greenrobot.eventbus.EventBus;

public final class QrCodeDetailsViewModelFactory implements Factory<QrCodeDetailsViewModelImpl> {

    private final Provider<PetRepository> petRepositoryProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<AnalyticsRepository> analyticsProvider;

    public QrCodeDetailsViewModelFactory(Provider<PetRepository> petRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public QrCodeDetailsViewModelImpl get() {
        // No instance is cached, so every call returns a new view model.
        return createInstance(petRepositoryProvider, eventBusProvider, analyticsProvider);
    }

    public static QrCodeDetailsViewModelImpl createInstance(Provider<PetRepository> petRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsProvider) {
        // The PetRepository and EventBus go in through the constructor, so only these two are available
        // while the instance is being built.
        com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl instance = new com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl(petRepositoryProvider.get(), eventBusProvider.get());
        // Analytics is set only after construction, so the view model's constructor cannot use it.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsProvider.get());
        return instance;
    }

    public static QrCodeDetailsViewModelFactory create(Provider<PetRepository> petRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsProvider) {
        return new QrCodeDetailsViewModelFactory(petRepositoryProvider, eventBusProvider, analyticsProvider);
    }

}
