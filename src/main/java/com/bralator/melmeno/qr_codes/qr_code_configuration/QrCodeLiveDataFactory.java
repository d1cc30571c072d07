/*
 * Returns a new MutableLiveData for a QR code DTO on each invoke. In the configuration view model
 * it holds the selected code, which is null until showQrCode stores one.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QrCodeLiveDataFactory extends Lambda<MutableLiveData<QrCodeDto>> implements Function0<MutableLiveData<QrCodeDto>> {
    public static final QrCodeLiveDataFactory INSTANCE = new QrCodeLiveDataFactory();

    QrCodeLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<QrCodeDto> invoke() {
        return new MutableLiveData<>();
    }
}
