/*
 * Supplies the flag that lets onTextRecognized show the scan error message only once per run of
 * rejected input.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ErrorShownStateFactory extends Lambda<MutableLiveData<Boolean>>
        implements Function0<MutableLiveData<Boolean>> {
    public static final ErrorShownStateFactory INSTANCE = new ErrorShownStateFactory();

    ErrorShownStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        // Starting at FALSE lets the first over-long input post the message; each accepted input
        // sets it back to FALSE.
        return new MutableLiveData<>(Boolean.FALSE);
    }
}
