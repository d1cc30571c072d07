/*
 * Supplies the MutableLiveData that holds the current PairingError for PairingErrorViewModelImpl,
 * created lazily through errorState$delegate.
 */
package com.bralator.melmeno.pairing.error;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import pairing.error.PairingError;

final class ErrorStateInitializer extends Lambda<MutableLiveData<PairingError>> implements Function0<MutableLiveData<PairingError>> {
    public static final ErrorStateInitializer INSTANCE = new ErrorStateInitializer();

    ErrorStateInitializer() {
        super(0);
    }

    @Override
    public MutableLiveData<PairingError> invoke() {
        // It starts with no value, so onStart emits nothing until setError has stored an error.
        return new MutableLiveData();
    }
}
