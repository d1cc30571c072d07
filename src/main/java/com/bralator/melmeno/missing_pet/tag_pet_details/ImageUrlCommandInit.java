package com.bralator.melmeno.missing_pet.tag_pet_details;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Factory for the image URL stream. Each invoke returns a new EventLiveData.
 */
final class ImageUrlCommandInit extends m_2<EventLiveData<String>> implements a_2<EventLiveData<String>> {
    public static final ImageUrlCommandInit INSTANCE = new ImageUrlCommandInit();

    ImageUrlCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
