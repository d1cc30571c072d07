package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the stream that confirm fills with the last accepted text. It is exposed as
 * getConfirmedText.
 */
final class ClipboardTextEventFactory extends Lambda<EventLiveData<String>>
        implements Function0<EventLiveData<String>> {
    public static final ClipboardTextEventFactory INSTANCE = new ClipboardTextEventFactory();

    ClipboardTextEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
