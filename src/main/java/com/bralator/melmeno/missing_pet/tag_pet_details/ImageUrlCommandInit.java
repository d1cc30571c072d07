/*
 * Makes a fresh empty EventLiveData of String per invoke. Held lazily as imageUrlCommand, it
 * receives the pet image URL from refresh and is exposed through getTitle.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImageUrlCommandInit extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
    public static final ImageUrlCommandInit INSTANCE = new ImageUrlCommandInit();

    ImageUrlCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
