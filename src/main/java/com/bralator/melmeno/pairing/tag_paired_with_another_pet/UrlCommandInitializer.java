/*
 * Factory that the already-paired view model's lazy string holder calls once to create the
 * EventLiveData carrying the beacon MAC address.
 */
package com.bralator.melmeno.pairing.tag_paired_with_another_pet;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UrlCommandInitializer extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
    public static final UrlCommandInitializer INSTANCE = new UrlCommandInitializer();

    UrlCommandInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<String> invoke() {
        // Each call returns a new stream, and INSTANCE keeps no state.
        return new EventLiveData<>();
    }
}
