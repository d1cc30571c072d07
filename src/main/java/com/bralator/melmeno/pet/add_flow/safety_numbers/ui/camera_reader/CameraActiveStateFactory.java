package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Starts at FALSE, so input is accepted at first and the first toggleCamera call turns it TRUE.
 */
final class CameraActiveStateFactory extends Lambda<MutableLiveData<Boolean>>
        implements Function0<MutableLiveData<Boolean>> {
    public static final CameraActiveStateFactory INSTANCE = new CameraActiveStateFactory();

    CameraActiveStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>(Boolean.FALSE);
    }
}
