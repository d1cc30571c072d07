package nameplate;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl;

import app.di3.Factory;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds QrCodeDetailsViewModelImpl from three providers; every get() call constructs a new
 * instance.
 */
public final class QrCodeDetailsViewModelFactory implements Factory<QrCodeDetailsViewModelImpl> {

    private final Provider<PetRepository> useCaseProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Despite its name, this supplies the AnalyticsRepository that is set after construction, not
     * a Picasso instance.
     */
    private final Provider<AnalyticsRepository> picassoProvider;

    public QrCodeDetailsViewModelFactory(Provider<PetRepository> useCaseProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> picassoProvider) {
        this.useCaseProvider = useCaseProvider;
        this.eventBusProvider = eventBusProvider;
        this.picassoProvider = picassoProvider;
    }

    @Override
    public QrCodeDetailsViewModelImpl get() {
        return createInstance(useCaseProvider, eventBusProvider, picassoProvider);
    }

    public static QrCodeDetailsViewModelImpl createInstance(Provider<PetRepository> useCaseProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> picassoProvider) {
        // The PetRepository and EventBus go in through the constructor, so only these two are available
        // while the instance is being built.
        com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl instance = new com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl(useCaseProvider.get(), eventBusProvider.get());
        // The AnalyticsRepository is set only after construction, so the constructor cannot use
        // it.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, picassoProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; none is read until get() is called.
     */
    public static QrCodeDetailsViewModelFactory create(Provider<PetRepository> useCaseProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> picassoProvider) {
        return new QrCodeDetailsViewModelFactory(useCaseProvider, eventBusProvider, picassoProvider);
    }

}
