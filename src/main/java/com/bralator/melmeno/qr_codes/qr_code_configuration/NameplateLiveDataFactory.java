/*
 * Returns a new MutableLiveData for a nameplate QR DTO on every invoke. The configuration view
 * model wraps the single INSTANCE in LazyKt.lazy, so each view model gets its own holder, created
 * the first time it is read or written.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts empty. restoreState skips the delayed nameplate detail until showMelmenoQrCode has
 * stored a value.
 */
final class NameplateLiveDataFactory extends Lambda<MutableLiveData<MelmenoQrCodeDto>>
        implements Function0<MutableLiveData<MelmenoQrCodeDto>> {
    public static final NameplateLiveDataFactory INSTANCE = new NameplateLiveDataFactory();

    NameplateLiveDataFactory() {
        // Arity 0 matches the no-argument invoke required by Function0.
        super(0);
    }

    @Override
    public final MutableLiveData<MelmenoQrCodeDto> invoke() {
        return new MutableLiveData<>();
    }
}
