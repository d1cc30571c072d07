/*
 * Factory that the success view model's lazy picture holder calls once to create the
 * MutableLiveData holding the pet picture URL.
 */
package com.bralator.melmeno.pairing.success;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetPictureStateInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final PetPictureStateInitializer INSTANCE = new PetPictureStateInitializer();

    PetPictureStateInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<String> invoke() {
        // The holder starts empty, and onViewReady skips the image command while it stays null.
        return new MutableLiveData<>();
    }
}
