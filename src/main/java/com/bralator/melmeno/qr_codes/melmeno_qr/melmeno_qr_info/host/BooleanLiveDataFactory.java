/*
 * One shared zero-argument function that returns a fresh, unset MutableLiveData of Boolean on each
 * call; the host view model builds its edit-mode flag with it.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

    BooleanLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
