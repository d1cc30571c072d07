/*
 * Builds a new EventLiveData of strings for a Lazy holder, which calls invoke only once.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TextInputEventFactory extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
    public static final TextInputEventFactory INSTANCE = new TextInputEventFactory();

    TextInputEventFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
