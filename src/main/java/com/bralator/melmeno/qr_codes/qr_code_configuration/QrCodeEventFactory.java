/*
 * Creates an empty EventLiveData of QR code DTOs on each invoke. The configuration view model
 * lazily wraps the shared INSTANCE to build the stream that updateQrCode posts saved codes to.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import app.core.EventLiveData;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QrCodeEventFactory extends Lambda<EventLiveData<QrCodeDto>> implements Function0<EventLiveData<QrCodeDto>> {
    public static final QrCodeEventFactory INSTANCE = new QrCodeEventFactory();

    QrCodeEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<QrCodeDto> invoke() {
        return new EventLiveData<>();
    }
}
