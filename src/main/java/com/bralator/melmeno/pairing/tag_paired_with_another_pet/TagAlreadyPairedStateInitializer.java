/*
 * Factory that the already-paired view model's lazy state holder calls once to create the
 * MutableLiveData holding the TagPairingData set through setTagInfo.
 */
package com.bralator.melmeno.pairing.tag_paired_with_another_pet;

import androidx.lifecycle.MutableLiveData;

import telraro.TagPairingData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TagAlreadyPairedStateInitializer extends Lambda<MutableLiveData<TagPairingData>> implements Function0<MutableLiveData<TagPairingData>> {
    public static final TagAlreadyPairedStateInitializer INSTANCE = new TagAlreadyPairedStateInitializer();

    TagAlreadyPairedStateInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<TagPairingData> invoke() {
        // The holder starts empty, and every view-model method that reads it does nothing while it
        // is null.
        return new MutableLiveData<>();
    }
}
