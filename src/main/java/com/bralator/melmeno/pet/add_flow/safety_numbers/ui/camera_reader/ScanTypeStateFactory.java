package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import androidx.lifecycle.MutableLiveData;

import app.nordatro.PetIdentifierType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Starts empty. onViewReady emits no title or hint until setScanType has stored a type.
 */
final class ScanTypeStateFactory extends Lambda<MutableLiveData<PetIdentifierType>>
        implements Function0<MutableLiveData<PetIdentifierType>> {
    public static final ScanTypeStateFactory INSTANCE = new ScanTypeStateFactory();

    ScanTypeStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<PetIdentifierType> invoke() {
        return new MutableLiveData<>();
    }
}
