package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.info;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.models.PetInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Makes the pet holder. It is stateless, so one shared INSTANCE works; each call returns a new
 * holder.
 */
final class PetInfoLiveDataFactory extends Lambda<MutableLiveData<PetInfo>> implements Function0<MutableLiveData<PetInfo>> {
    public static final PetInfoLiveDataFactory INSTANCE = new PetInfoLiveDataFactory();

    PetInfoLiveDataFactory() {
        // Arity 0 matches Function0, since the factory takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<PetInfo> invoke() {
        return new MutableLiveData<>();
    }
}
