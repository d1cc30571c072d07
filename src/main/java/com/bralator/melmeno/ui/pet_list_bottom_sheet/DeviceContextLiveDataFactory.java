/*
 * Creates a new, empty MutableLiveData of PetTagType on each invoke; the view model hands INSTANCE
 * to LazyKt.lazy, so its device-type holder exists only after it is first read.
 */
package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import androidx.lifecycle.MutableLiveData;

import app.tag.type.PetTagType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class DeviceContextLiveDataFactory extends Lambda<MutableLiveData<PetTagType>>
        implements Function0<MutableLiveData<PetTagType>> {

    public static final DeviceContextLiveDataFactory INSTANCE = new DeviceContextLiveDataFactory();

    DeviceContextLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<PetTagType> invoke() {
        return new MutableLiveData<>();
    }

}
