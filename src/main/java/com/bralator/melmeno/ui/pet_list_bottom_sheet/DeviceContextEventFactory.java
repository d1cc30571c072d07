/*
 * Supplies a new, empty EventLiveData of PetTagType on each invoke; the view model passes INSTANCE
 * to LazyKt.lazy, so its device event stream is built the first time it is read.
 */
package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import app.core.EventLiveData;
import app.tag.type.PetTagType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class DeviceContextEventFactory extends Lambda<EventLiveData<PetTagType>>
        implements Function0<EventLiveData<PetTagType>> {

    public static final DeviceContextEventFactory INSTANCE = new DeviceContextEventFactory();

    DeviceContextEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<PetTagType> invoke() {
        return new EventLiveData<>();
    }

}
