package nameplate;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import ay.a_2;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl;

import app.di3.Factory;

import tz.c_2;

/**
 * Builds QrCodeDetailsViewModelImpl from three providers; every get() call constructs a new
 * instance.
 */
public final class QrCodeDetailsViewModelFactory implements Factory<QrCodeDetailsViewModelImpl> {

    private final a_2<PetRepository> useCaseProvider;

    private final a_2<c_2> eventBusProvider;

    /**
     * Despite its name, this supplies the AnalyticsRepository that is set after construction, not
     * a Picasso instance.
     */
    private final a_2<AnalyticsRepository> picassoProvider;

    public QrCodeDetailsViewModelFactory(a_2<PetRepository> useCaseProvider, a_2<c_2> eventBusProvider, a_2<AnalyticsRepository> picassoProvider) {
        this.useCaseProvider = useCaseProvider;
        this.eventBusProvider = eventBusProvider;
        this.picassoProvider = picassoProvider;
    }

    @Override
    public QrCodeDetailsViewModelImpl get() {
        return createInstance(useCaseProvider, eventBusProvider, picassoProvider);
    }

    public static QrCodeDetailsViewModelImpl createInstance(a_2<PetRepository> useCaseProvider, a_2<c_2> eventBusProvider, a_2<AnalyticsRepository> picassoProvider) {
        // The PetRepository and c_2 go in through the constructor, so only these two are available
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
    public static QrCodeDetailsViewModelFactory create(a_2<PetRepository> useCaseProvider, a_2<c_2> eventBusProvider, a_2<AnalyticsRepository> picassoProvider) {
        return new QrCodeDetailsViewModelFactory(useCaseProvider, eventBusProvider, picassoProvider);
    }

}
