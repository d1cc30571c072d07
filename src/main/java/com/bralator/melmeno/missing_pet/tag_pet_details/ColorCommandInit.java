package com.bralator.melmeno.missing_pet.tag_pet_details;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Factory for the text colour stream. Each invoke returns a new EventLiveData.
 */
final class ColorCommandInit extends m_2<EventLiveData<Integer>> implements a_2<EventLiveData<Integer>> {
    public static final ColorCommandInit INSTANCE = new ColorCommandInit();

    ColorCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        return new EventLiveData<>();
    }
}
