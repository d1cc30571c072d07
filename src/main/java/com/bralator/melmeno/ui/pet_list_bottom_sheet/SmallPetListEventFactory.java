package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import com.bralator.common.models.SmallPet;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton factory for the SmallPet list event holder. Each invoke creates a new,
 * separate holder.
 */
final class SmallPetListEventFactory extends Lambda<EventLiveData<List<? extends SmallPet>>>
        implements Function0<EventLiveData<List<? extends SmallPet>>> {

    public static final SmallPetListEventFactory INSTANCE = new SmallPetListEventFactory();

    SmallPetListEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends SmallPet>> invoke() {
        return new EventLiveData<>();
    }

}
