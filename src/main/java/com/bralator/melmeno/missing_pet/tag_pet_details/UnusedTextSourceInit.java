package com.bralator.melmeno.missing_pet.tag_pet_details;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Factory for the unusedTextSource field. Each invoke returns a new EventLiveData.
 */
final class UnusedTextSourceInit extends m_2<EventLiveData<String>> implements a_2<EventLiveData<String>> {
    public static final UnusedTextSourceInit INSTANCE = new UnusedTextSourceInit();

    UnusedTextSourceInit() {
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
