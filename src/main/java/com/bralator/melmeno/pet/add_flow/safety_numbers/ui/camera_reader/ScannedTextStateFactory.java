package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Starts empty, so confirm emits nothing to the clipboard stream until an input is accepted.
 */
final class ScannedTextStateFactory extends Lambda<MutableLiveData<String>>
        implements Function0<MutableLiveData<String>> {
    public static final ScannedTextStateFactory INSTANCE = new ScannedTextStateFactory();

    ScannedTextStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
