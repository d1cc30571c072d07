/*
 * Returns a new MutableLiveData<Boolean> with no value on each invoke. In the configuration view
 * model it backs the auto-navigate flag, which stays null until setSaveEnabled is called.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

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
